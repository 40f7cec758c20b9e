// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): state of a session.
package com.arthenica.ffmpegkit;

public enum SessionState {
    /**
     * Lacks the library's COMPLETED state, since no session here succeeds.
     */
    CREATED, RUNNING, FAILED
}
