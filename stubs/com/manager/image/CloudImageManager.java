// Stand-in for the XM camera SDK: alarm pictures from the XM cloud; the simulated cameras store none there, so downloads fail.
package com.manager.image;

import android.os.Handler;
import android.os.Looper;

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
        File f = new File(savePath, devId + "_" + info.getId() + ".jpg");
        boolean ok = info.isHavePic() && f.isFile();
        main.post(() -> l.onDownloadResult(ok, ok ? f.getAbsolutePath() : null, null, type, 0));
    }
}
