/* Stand-in for ML Kit's FaceDetection (face-detection, not served here): hands out the plain FaceDetector. */
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
