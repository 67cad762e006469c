/*
 * Stand-in for ML Kit's FaceDetector (face-detection, not served here; no model is rebuilt): finds no face in a
 * blank image (every pixel the same colour) and one face in any other image.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null && !isBlank(bitmap)) faces.add(new Face());
        return Tasks.forResult(faces);
    }

    private static boolean isBlank(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] row = new int[w];
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int c : row) if (c != first) return false;
        }
        return true;
    }
}
