// Stand-in for the XM camera SDK: alarm pictures from the XM cloud, a frame of the simulated camera's size taken at the alarm.
package com.manager.image;

import android.os.Handler;
import android.os.Looper;

import com.lib.FunSDK;
import com.lib.XMSimCamera;
import com.lib.sdk.bean.alarm.AlarmInfo;

import java.io.File;

public class CloudImageManager extends BaseImageManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String savePath;
    private String devId;

    public CloudImageManager(String savePath) {
        this.savePath = savePath;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void downloadImage(AlarmInfo info, int type, int width, int height, OnImageManagerListener l) {
        File f = new File(savePath, devId + "_" + info.getId().replaceAll("\\W", "") + ".jpg");
        XMSimCamera c = XMSimCamera.of(devId);
        boolean ok = info.isHavePic() && c.online && FunSDK.writeImage(f.getAbsolutePath(), c.width / 4, c.height / 4);
        main.post(() -> l.onDownloadResult(ok, ok ? f.getAbsolutePath() : null, null, type, 0));
    }
}
