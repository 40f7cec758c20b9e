// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): there is no ffmpeg here, so
// each session runs on its own thread and ends FAILED with return code 1 (255 when cancelled), through the callbacks.
package com.arthenica.ffmpegkit;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKit {

    private static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession();
        running.add(session);
        // statisticsCallback is never called and no session succeeds here, whereas the library
        // runs ffmpeg and reports its progress.
        new Thread(() -> {
            session.state = SessionState.RUNNING;
            String message = "ffmpeg " + String.join(" ", arguments) + ": no native media engine on this host";
            if (logCallback != null) {
                logCallback.apply(message);
            }
            synchronized (session) {
                if (session.returnCode == null) {
                    session.returnCode = new ReturnCode(1);
                    session.failStackTrace = message;
                }
            }
            running.remove(session);
            session.state = SessionState.FAILED;
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }).start();
        return session;
    }

    /**
     * Only stamps unfinished sessions with 255, the library's cancel code; their threads are not
     * interrupted.
     */
    public static void cancel() {
        for (FFmpegSession session : running) {
            synchronized (session) {
                if (session.returnCode == null) {
                    session.returnCode = new ReturnCode(255);
                    session.failStackTrace = "cancelled";
                }
            }
        }
    }
}
