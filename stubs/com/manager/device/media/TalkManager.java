// Stand-in for the XM camera SDK: talk with the simulated camera (no audio is captured or sent).
package com.manager.device.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.XMSimCamera;
import com.manager.device.media.audio.OnAudioDecibelListener;

public class TalkManager {
    private final String devId;
    private final OnTalkListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean talking;

    public TalkManager(Context context, String devId, OnTalkListener listener) {
        this.devId = devId;
        this.listener = listener;
    }

    public void initAudio(int sampleRate, int format, int channels) {
    }

    public void setIPCTalk(boolean ipcTalk) {
    }

    public void setChnId(int chnId) {
    }

    public void setAudioDecibelListener(OnAudioDecibelListener l) {
    }

    public void setSaveTalkDataDir(String dir) {
    }

    public boolean isTalking() {
        return talking;
    }

    private void start() {
        int result = XMSimCamera.of(devId).loggedIn ? 0 : -11307;
        talking = result == 0;
        main.post(() -> {
            if (listener != null) listener.onStartTalkResult(result);
        });
    }

    private void stop() {
        boolean was = talking;
        talking = false;
        main.post(() -> {
            if (listener != null) listener.onStopTalkResult(was ? 0 : -1);
        });
    }

    public void startTalkByHalfDuplex() {
        start();
    }

    public void stopTalkByHalfDuplex() {
        stop();
    }

    public void startTalkByDoubleDirection() {
        start();
    }

    public void stopTalkByDoubleDirection() {
        stop();
    }

    public void uploadTalk(boolean upload) {
        main.post(() -> {
            if (listener != null) listener.onVoiceOperateResult(upload ? 1 : 0, talking ? 0 : -1);
        });
    }

    public void stopTalkThread() {
        talking = false;
    }

    public void sendStopTalkCommand() {
        stop();
    }

    public void doubleDirectionSound(int volume) {
        main.post(() -> {
            if (listener != null) listener.onVoiceOperateResult(volume > 0 ? 2 : 3, talking ? 0 : -1);
        });
    }

    public interface OnTalkListener {
        void onStartTalkResult(int result);

        void onStopTalkResult(int result);

        void onTalkDisconnect();

        void onVoiceOperateResult(int operate, int resultCode);
    }
}
