// Stand-in for the XM camera SDK: its working directories.
package com.manager.path;

import android.content.Context;

import java.io.File;

public class PathManager {
    private final Context context;

    private PathManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PathManager getInstance(Context context) {
        return new PathManager(context);
    }

    public String getTempImages() {
        File dir = new File(context.getCacheDir(), "temp_images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
