// Stand-in for the XM camera SDK: config bean Detect.DetectTrack.
package com.lib.sdk.bean;

public class DetectTrackBean {
}
