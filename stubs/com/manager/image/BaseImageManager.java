// Stand-in for the XM camera SDK: base of the picture downloaders.
package com.manager.image;

import android.graphics.Bitmap;

public abstract class BaseImageManager {
    public interface OnImageManagerListener {
        void onDownloadResult(boolean isSuccess, String imagePath, Bitmap bitmap, int mediaType, int seq);

        void onDeleteResult(boolean isSuccess, int seq);
    }
}
