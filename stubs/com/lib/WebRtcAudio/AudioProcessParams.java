// Stand-in for the XM camera SDK's WebRTC audio: processing parameters.
package com.lib.WebRtcAudio;

public class AudioProcessParams {
    public int st_0_nFuncBit;
    public int st_1_nSampleRate;
    public WebRtcAecParams st_4_webRtcAecParams = new WebRtcAecParams();
    public WebRtcAgcParams st_6_webRtcAgcParams = new WebRtcAgcParams();
}
