// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): progress of a session.
package com.arthenica.ffmpegkit;

public class Statistics {

    private double time;

    public double getTime() {
        // Always 0, since nothing sets it; the library's statistics carry the time that ffmpeg has
        // processed.
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{time=" + time + '}';
    }
}
