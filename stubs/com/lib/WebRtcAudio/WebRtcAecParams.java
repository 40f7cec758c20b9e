// Stand-in for the XM camera SDK's WebRTC audio: echo-cancel parameters.
package com.lib.WebRtcAudio;

public class WebRtcAecParams {
    public int st_3_nRemoteType;
}
