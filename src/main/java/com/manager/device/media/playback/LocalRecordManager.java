/*
 * Plays a video file stored on the phone through FunSDK, drawing it onto the surface set up by
 * MediaManager and keeping its state in the shared PlayerAttribute. start either opens the file
 * or, when a play handle already exists, calls pausePlay instead. seekToTime only acts once start
 * has stored a nonzero handle.
 */
package com.manager.device.media.playback;

import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;

/**
 * 本地录像播放管理类
 */
public class LocalRecordManager extends MediaManager {

    public LocalRecordManager(ViewGroup viewGroup, PlayerAttribute playerAttribute) {
        super(viewGroup, playerAttribute);
    }

    /**
     * 开始播放文件
     *
     * @param filePath 文件路径
     */
    public void start(String filePath) {
        super.ensureSurface();
        // Switching to a different path stops the current player first, so the old handle is not
        // reused for the new file.
        if (playerAttribute != null && !StringUtils.contrast(filePath, playerAttribute.getRecordFileName())) {
            stopPlay();
        }
        playerAttribute.setRecordFileName(filePath);
        // A nonzero handle calls pausePlay rather than opening a second player for the file.
        if (playerAttribute.getPlayHandle() != 0) {
            pausePlay();
        } else {
            if (playerAttribute.getRecordFileName() == null) return;
            int handle = FunSDK.MediaLocRecordPlay(listenerId, playerAttribute.getRecordFileName(),
                    surfaceView, 0);

            playerAttribute.setPlayHandle(handle);
            FunSDK.SetIntAttr(handle, 10012, 100);
        }
    }

    public void seekToTime(int time) {
        if (playerAttribute == null) return;
        // Locks the shared attribute so the handle read and the seek cannot interleave with other
        // code holding the same lock.
        synchronized (playerAttribute) {
            if (playerAttribute.getPlayHandle() != 0) {
                FunSDK.MediaSeekToTime(playerAttribute.getPlayHandle(), time, 0, 0);
            } else {
                // With no handle the seek time is dropped; only the surface is prepared.
                ensureSurface();
            }
        }
    }


}
