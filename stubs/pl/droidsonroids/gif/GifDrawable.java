/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the served library decodes in JNI code built
 * only for Android ABIs, which does not load on this JVM. This one decodes with Glide's pure-Java StandardGifDecoder.
 * Only the members the app calls.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class GifDrawable {
    private final StandardGifDecoder decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
        @Override public Bitmap obtain(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
        @Override public void release(Bitmap bitmap) { }
        @Override public byte[] obtainByteArray(int size) { return new byte[size]; }
        @Override public void release(byte[] bytes) { }
        @Override public int[] obtainIntArray(int size) { return new int[size]; }
        @Override public void release(int[] array) { }
    });

    public GifDrawable(File file) throws IOException {
        if (decoder.read(Files.readAllBytes(file.toPath())) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("Not a readable GIF: " + file);
        }
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    /** Sum of the frame delays, in ms. */
    public int getDuration() {
        int sum = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) sum += decoder.getDelay(i);
        return sum;
    }

    /**
     * Frames are composed on the ones before them, so the decoder walks from the start when going back. As the
     * library's seek, an index past the end stops at the last frame.
     */
    public Bitmap seekToFrameAndGet(int index) {
        index = Math.min(index, decoder.getFrameCount() - 1);
        if (index <= decoder.getCurrentFrameIndex()) decoder.resetFrameIndex();
        Bitmap frame;
        do {
            decoder.advance();
            frame = decoder.getNextFrame();
        } while (decoder.getCurrentFrameIndex() < index);
        return frame.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void recycle() {
        decoder.clear();
    }
}
