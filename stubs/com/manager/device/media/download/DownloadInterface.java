// Stand-in for the XM camera SDK: the download-queue interface DownloadManager implements.
package com.manager.device.media.download;

import com.manager.db.DownloadInfo;

public interface DownloadInterface {
    void addDownload(DownloadInfo downloadInfo);

    void startDownload();

    void stopDownload();
}
