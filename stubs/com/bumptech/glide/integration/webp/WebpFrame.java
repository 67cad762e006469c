/*
 * Stand-in for webpdecoder's WebpFrame (see WebpImage): one ANMF frame's own chunks (ALPH, VP8 or VP8L), wrapped into
 * a still WebP file and decoded by BitmapFactory when rendered.
 */
package com.bumptech.glide.integration.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class WebpFrame {
    // As the library: durations of 10 ms and less play as 100 ms.
    static final int MIN_FRAME_DURATION_MS = 11;
    static final int FRAME_DURATION_MS_FOR_MIN = 100;

    private final byte[] chunks;
    int ix;
    int iy;
    int iw;
    int ih;
    int delay;
    boolean blendPreviousFrame;
    boolean disposeBackgroundColor;

    WebpFrame(byte[] chunks, int x, int y, int w, int h, int delay, boolean blend, boolean dispose) {
        this.chunks = chunks;
        ix = x;
        iy = y;
        iw = w;
        ih = h;
        this.delay = delay < MIN_FRAME_DURATION_MS ? FRAME_DURATION_MS_FOR_MIN : delay;
        blendPreviousFrame = blend;
        disposeBackgroundColor = dispose;
    }

    /** The frame as a still WebP file: chunks with an alpha chunk need a VP8X header naming the alpha. */
    private byte[] stillFile() {
        if (WebpImage.fourcc(chunks, 0).equals("RIFF")) return chunks;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean alpha = WebpImage.fourcc(chunks, 0).equals("ALPH");
        int size = 4 + chunks.length + (alpha ? 18 : 0);
        out.write("RIFF".getBytes(), 0, 4);
        le(out, size, 4);
        out.write("WEBP".getBytes(), 0, 4);
        if (alpha) {
            out.write("VP8X".getBytes(), 0, 4);
            le(out, 10, 4);
            le(out, 0x10, 4);
            le(out, iw - 1, 3);
            le(out, ih - 1, 3);
        }
        out.write(chunks, 0, chunks.length);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >>> (8 * i) & 0xff);
    }

    public void dispose() {
    }

    /** Draws the frame scaled to width × height into the top left of bitmap, which is cleared first. */
    public void renderFrame(int width, int height, Bitmap bitmap) {
        byte[] file = stillFile();
        Bitmap decoded = BitmapFactory.decodeByteArray(file, 0, file.length);
        bitmap.eraseColor(Color.TRANSPARENT);
        if (decoded == null) return;
        new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, width, height), null);
        decoded.recycle();
    }

    public int getWidth() {
        return iw;
    }

    public int getHeight() {
        return ih;
    }

    public int getDurationMs() {
        return delay;
    }

    public int getXOffest() {
        return ix;
    }

    public int getYOffest() {
        return iy;
    }

    public boolean shouldDisposeToBackgroundColor() {
        return disposeBackgroundColor;
    }

    public boolean isBlendWithPreviousFrame() {
        return blendPreviousFrame;
    }
}
