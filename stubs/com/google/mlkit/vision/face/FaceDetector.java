/*
 * Stand-in for ML Kit's FaceDetector (face-detection, not served here; no model is rebuilt): finds no face in a
 * blank image (every opaque pixel the same colour, to a few levels; a crop's transparent or blended margin aside)
 * and one face in any other image.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null && !isBlank(bitmap)) faces.add(new Face());
        return Tasks.forResult(faces);
    }

    @Override
    public void close() {
    }

    private static boolean isBlank(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] row = new int[w];
        Integer first = null;
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int c : row) {
                if (c >>> 24 != 255) continue;
                if (first == null) first = c;
                else if (!near(c, first)) return false;
            }
        }
        return true;
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >> shift) & 255) - ((b >> shift) & 255)) > 8) return false;
        }
        return true;
    }
}
