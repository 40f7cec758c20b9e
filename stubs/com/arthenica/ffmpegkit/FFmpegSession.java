// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): one run of a command.
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    volatile SessionState state = SessionState.CREATED;
    volatile ReturnCode returnCode;
    volatile String failStackTrace;

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
