/* Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback (not served here): called when an async session ends. */
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
