// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): a log line of a session.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(String log);
}
