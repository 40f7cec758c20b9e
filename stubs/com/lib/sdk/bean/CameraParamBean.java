// Stand-in for the XM camera SDK: config bean Camera.Param.
package com.lib.sdk.bean;

public class CameraParamBean {
    public String PictureFlip = "0x00000000";
    public String PictureMirror = "0x00000000";
    public int DncThr = 30;
}
