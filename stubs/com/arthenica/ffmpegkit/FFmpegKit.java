/*
 * Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica:ffmpeg-kit, not served here): runs the machine's ffmpeg
 * (system property ffmpeg.path, default /usr/bin/ffmpeg) with the same arguments.
 */
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });

    private FFmpegKit() {
    }

    /** Runs the command and blocks until ffmpeg ends. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(parseArguments(command), null);
        session.run();
        return session;
    }

    /** Starts ffmpeg on a background thread; the callback runs on that thread when it ends. */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(arguments, callback);
        ASYNC.execute(session::run);
        return session;
    }

    /** Splits a command line at spaces; single or double quotes (not escaped) group an argument and are dropped. */
    static String[] parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false, inDouble = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && !inSingle && !inDouble) {
                if (current.length() > 0) args.add(current.toString());
                current.setLength(0);
            } else if (c == '\'' && !inDouble && !escaped) {
                inSingle = !inSingle;
            } else if (c == '"' && !inSingle && !escaped) {
                inDouble = !inDouble;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) args.add(current.toString());
        return args.toArray(new String[0]);
    }
}
