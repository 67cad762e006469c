/* Stand-in for ML Kit's Face (face-detection, not served here): one detected face; callers only count them. */
package com.google.mlkit.vision.face;

public class Face {
}
