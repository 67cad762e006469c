/*
 * Stand-in for ffmpeg-kit's FFmpegSession (not served here): one run of the machine's ffmpeg process, its
 * return code and its output lines.
 */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FFmpegSession {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback callback;
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private volatile ReturnCode returnCode;
    private volatile boolean cancelled;
    private Process process;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback callback) {
        this.arguments = arguments;
        this.callback = callback;
    }

    void run() {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg"));
        for (String a : arguments) cmd.add(String.valueOf(a));
        int code;
        try {
            synchronized (this) {
                if (cancelled) throw new InterruptedException("cancelled");
                process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            }
            process.getOutputStream().close();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) logs.add(line);
            }
            code = process.waitFor();
        } catch (IOException | InterruptedException e) {
            logs.add(e.toString());
            code = 1;
        }
        returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
        if (callback != null) callback.apply(this);
    }

    /** Stops the ffmpeg process; the session then ends with ReturnCode.CANCEL. */
    public synchronized void cancel() {
        cancelled = true;
        if (process != null) process.destroy();
    }

    /** Null while ffmpeg is still running. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getCommand() {
        return String.join(" ", Arrays.asList(arguments));
    }

    /**
     * Gives plain strings: the output lines, with stderr merged into stdout, plus the exception
     * text if starting or reading failed. ffmpeg-kit's getAllLogs gives Log objects instead.
     */
    public List<String> getAllLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }
}
