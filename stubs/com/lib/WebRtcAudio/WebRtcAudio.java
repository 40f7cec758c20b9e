// Stand-in for the XM camera SDK's WebRTC audio: automatic gain of 16-bit PCM towards the target level (no echo cancelling).
package com.lib.WebRtcAudio;

import com.basic.G;

public class WebRtcAudio {
    private static AudioProcessParams params;

    public static int Init(byte[] data) {
        params = new AudioProcessParams();
        return G.BytesToObj(params, data);
    }

    public static byte[] Process(byte[] pcm, int len) {
        if (params == null || params.st_6_webRtcAgcParams.st_3_nCompressionGaindB == 0) return pcm;
        double gain = Math.pow(10, params.st_6_webRtcAgcParams.st_3_nCompressionGaindB / 20.0);
        byte[] out = pcm.clone();
        for (int i = 0; i + 1 < len; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            int v = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s * gain));
            out[i] = (byte) v;
            out[i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    public static void UnInit() {
        params = null;
    }
}
