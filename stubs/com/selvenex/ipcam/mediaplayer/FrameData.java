// Stand-in for the camera media library's frame holder (com.selvenex.ipcam.mediaplayer.FrameData): type 0 video, 1 audio.
package com.selvenex.ipcam.mediaplayer;

public class FrameData {

    public final int mType;
    public final long mTimestamp;
    public final byte[] mData;

    public FrameData(int type, long timestamp, byte[] data) {
        mType = type;
        mTimestamp = timestamp;
        mData = data;
    }
}
