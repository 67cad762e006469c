/*
 * Stand-in for webpdecoder's WebpImage (com.github.zjupure:webpdecoder): the served class parses and decodes in JNI
 * code built only for Android ABIs, which does not load on this JVM. This one reads the RIFF container (VP8X, ANIM,
 * ANMF chunks) in Java and leaves each frame's pixels to BitmapFactory (see WebpFrame). Only the members the app and
 * the library's WebpDecoder call.
 */
package com.bumptech.glide.integration.webp;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebpImage {
    private final int width;
    private final int height;
    private final int loopCount;
    private final int backgroundColor;
    private final int size;
    private final List<WebpFrame> frames = new ArrayList<>();

    private WebpImage(byte[] data) {
        size = data.length;
        if (data.length < 12 || !fourcc(data, 0).equals("RIFF") || !fourcc(data, 8).equals("WEBP")) {
            throw new IllegalArgumentException("Not a WebP image");
        }
        int w = 0, h = 0, loops = 0, background = 0;
        for (int pos = 12; pos + 8 <= data.length; pos += 8 + ((u32(data, pos + 4) + 1) & ~1)) {
            String id = fourcc(data, pos);
            int p = pos + 8;
            if (id.equals("VP8X")) {
                w = u24(data, p + 4) + 1;
                h = u24(data, p + 7) + 1;
            } else if (id.equals("ANIM")) {
                background = u32(data, p);
                loops = (data[p + 4] & 0xff) | (data[p + 5] & 0xff) << 8;
            } else if (id.equals("ANMF")) {
                int flags = data[p + 15];
                frames.add(new WebpFrame(Arrays.copyOfRange(data, p + 16, p + u32(data, pos + 4)),
                        u24(data, p) * 2, u24(data, p + 3) * 2, u24(data, p + 6) + 1, u24(data, p + 9) + 1,
                        u24(data, p + 12), (flags & 2) == 0, (flags & 1) != 0));
            }
        }
        if (frames.isEmpty()) {
            // A still image: the whole file is its one frame.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            w = bounds.outWidth;
            h = bounds.outHeight;
            frames.add(new WebpFrame(data, 0, 0, w, h, 0, false, false));
        }
        width = w;
        height = h;
        loopCount = loops;
        backgroundColor = background;
    }

    public static WebpImage create(byte[] data) {
        return new WebpImage(data);
    }

    static String fourcc(byte[] d, int p) {
        return new String(d, p, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    static int u24(byte[] d, int p) {
        return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8 | (d[p + 2] & 0xff) << 16;
    }

    static int u32(byte[] d, int p) {
        return u24(d, p) | (d[p + 3] & 0xff) << 24;
    }

    /**
     * Frees nothing in this stub, since the parsed frames are plain Java arrays; the library's
     * WebpImage releases its native image here.
     */
    public void dispose() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getDuration() {
        int sum = 0;
        for (int d : getFrameDurations()) sum += d;
        return sum;
    }

    public int[] getFrameDurations() {
        int[] durations = new int[frames.size()];
        for (int i = 0; i < durations.length; i++) durations[i] = frames.get(i).getDurationMs();
        return durations;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public WebpFrame getFrame(int index) {
        return frames.get(index);
    }

    public WebpFrameInfo getFrameInfo(int index) {
        return new WebpFrameInfo(index, frames.get(index));
    }

    public int getSizeInBytes() {
        return size;
    }
}
