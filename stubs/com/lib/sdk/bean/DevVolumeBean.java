// Stand-in for the XM camera SDK: config bean fVideo.Volume.
package com.lib.sdk.bean;

public class DevVolumeBean {
    public int leftVolume = 70;
    public int rightVolume = 70;
}
