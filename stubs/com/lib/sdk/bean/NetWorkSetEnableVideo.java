// Stand-in for the XM camera SDK: config bean NetWork.SetEnableVideo.
package com.lib.sdk.bean;

public class NetWorkSetEnableVideo {
    public boolean Enable;
}
