// Stand-in for the XM camera SDK's voice changer: pitch shifting by resampling, result returned as message 8700.
package com.lib.AP;

import com.lib.FunSDK;

public class AudioProcess {
    private static int userId;
    private static float pitch = 1f;

    public static int STInit(int userId, int channels, int sampleRate, float rate, float tempo, float pitchRate) {
        AudioProcess.userId = userId;
        pitch = pitchRate;
        return 0;
    }

    public static void STUnInit() {
        userId = 0;
    }

    public static void STSetPitchSemiTones(float semi) {
        pitch = (float) Math.pow(2, semi / 12.0);
    }

    public static void STSetTempo(float tempo) {
    }

    public static int STChangeVoice(byte[] pcm) {
        if (userId == 0) return -1;
        int samples = pcm.length / 2;
        byte[] out = new byte[pcm.length];
        for (int i = 0; i < samples; i++) {
            int src = Math.min(samples - 1, (int) (i * pitch) % Math.max(samples, 1));
            out[2 * i] = pcm[2 * src];
            out[2 * i + 1] = pcm[2 * src + 1];
        }
        FunSDK.post(userId, 8700, out.length, 0, null, out, 0, 0);
        return 0;
    }
}
