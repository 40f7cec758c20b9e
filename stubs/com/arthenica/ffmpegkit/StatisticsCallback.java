// Stand-in for the unserved native media engine FFmpegKit (com.arthenica.ffmpegkit): progress of a session.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
