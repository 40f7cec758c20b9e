// Stand-in for the XM camera SDK's WebRTC audio: gain-control parameters.
package com.lib.WebRtcAudio;

public class WebRtcAgcParams {
    public int st_3_nCompressionGaindB;
    public int st_4_nTargetLevelDbfs;
}
