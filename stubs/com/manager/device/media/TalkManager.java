// Stand-in for the XM camera SDK: talk with the simulated camera; XMAudioManager captures the microphone and the PCM goes to the camera.
package com.manager.device.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.XMSimCamera;
import com.manager.device.media.audio.OnAudioDecibelListener;
import com.manager.device.media.audio.XMAudioManager;

public class TalkManager extends XMAudioManager {
    private final OnTalkListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TalkManager(Context context, String devId, OnTalkListener listener) {
        super(false);
        this.context = context;
        this.devId = devId;
        this.listener = listener;
    }

    public void setIPCTalk(boolean ipcTalk) {
    }

    /**
     * The channel is ignored in this stub, so talk always goes to the camera named by devId. In
     * the SDK, this picks the device channel to talk with.
     */
    public void setChnId(int chnId) {
    }

    public void setAudioDecibelListener(OnAudioDecibelListener l) {
        decibelListener = l;
    }

    public boolean isTalking() {
        return talking;
    }

    private void start(int mode) {
        int result = XMSimCamera.of(devId).loggedIn ? 0 : -11307;
        duplexMode = mode;
        if (result == 0) setTalkingAndInit(true);
        main.post(() -> {
            if (listener != null) listener.onStartTalkResult(result);
        });
    }

    private void stop() {
        boolean was = talking;
        stopTalkThread();
        main.post(() -> {
            if (listener != null) listener.onStopTalkResult(was ? 0 : -1);
        });
    }

    public void startTalkByHalfDuplex() {
        start(HALF_DUPLEX);
    }

    public void stopTalkByHalfDuplex() {
        stop();
    }

    public void startTalkByDoubleDirection() {
        start(FULL_DUPLEX);
    }

    public void stopTalkByDoubleDirection() {
        stop();
    }

    public void uploadTalk(boolean upload) {
        main.post(() -> {
            if (listener != null) listener.onVoiceOperateResult(upload ? 1 : 0, talking ? 0 : -1);
        });
    }

    @Override
    public void stopTalkThread() {
        super.stopTalkThread();
        setTalking(false);
    }

    @Override
    public void sendAudioToDev(byte[] data, int len) {
        XMSimCamera.of(devId).talkAudio.write(data, 0, len);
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
