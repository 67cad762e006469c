package com.dalberia.whatsticker

import android.graphics.Bitmap
import org.bytedeco.javacpp.Loader
import org.bytedeco.opencv.opencv_java
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer

/**
 * Test stand-in for loading OpenCV's native library, which the app's OpenCV build holds for Android only: it loads
 * the desktop build of the same OpenCV 4.9.0 (org.bytedeco:opencv, test scope), so Mat and Imgproc run for real.
 */
@Implements(OpenCVLoader::class)
class ShadowOpenCVLoader {
    companion object {
        @Implementation
        @JvmStatic
        fun initLocal(): Boolean {
            Loader.load(opencv_java::class.java)
            return true
        }
    }
}

/**
 * Test stand-in for the bitmap copies of OpenCV's Android build (done in its native part through Android's bitmap
 * API, which the desktop build lacks): an ARGB_8888 bitmap's bytes into a CV_8UC4 Mat and back, as the app calls
 * them (alpha left as stored).
 */
@Implements(Utils::class)
class ShadowOpenCvUtils {
    companion object {
        @Implementation
        @JvmStatic
        fun bitmapToMat(bmp: Bitmap, mat: Mat, unPremultiplyAlpha: Boolean) {
            val bytes = ByteBuffer.allocate(bmp.byteCount).also { bmp.copyPixelsToBuffer(it) }.array()
            mat.create(bmp.height, bmp.width, CvType.CV_8UC4)
            mat.put(0, 0, bytes)
        }

        @Implementation
        @JvmStatic
        fun matToBitmap(mat: Mat, bmp: Bitmap, premultiplyAlpha: Boolean) {
            val bytes = ByteArray(mat.total().toInt() * 4).also { mat.get(0, 0, it) }
            bmp.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        }
    }
}
