// Stand-in for the XM camera SDK: the live-player interface MonitorManager implements.
package com.manager.device.media.monitor;

import android.content.Context;

import com.manager.device.media.TalkManager;

public interface MonitorManagerInterface extends TalkManager.OnTalkListener {
    void startMonitor();
    boolean isTalking();
    void startTalkByHalfDuplex(Context context);
    void stopTalkByHalfDuplex();
    void startTalkByDoubleDirection(Context context, boolean isTalkBack);
    void stopTalkByDoubleDirection();
    void doubleDirectionUploadTalk(Context context, boolean isTalkBack);
    void destroyTalk();
    void uploadTalk(boolean isTalkBack);
    void doubleDirectionSound(Context context, boolean isSound);
    TalkManager getTalkManager();
    void setTalkType(int talkType);
    void setRealTimeEnable(boolean realTimeEnabled);
    void setSaveThumbnailPath(String path);
    void setSaveThumbnailFileName(String thumbnailFileName);
    void closeGetRealTimeStream();
    void startGetRealTimeStream();
    void saveRealTimeStream(String devId, int chnId, int stream, String filePath, int time);
}
