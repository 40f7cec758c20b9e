// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): end of a session.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
