// Stand-in for the XM camera SDK's utils: storage paths of the app.
package com.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {
    public static String getAndroidPath(Context context) {
        File f = context.getExternalFilesDir(null);
        return (f != null ? f : context.getFilesDir()).getAbsolutePath();
    }

    public static String getMediaPath(Context context) {
        File f = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        return (f != null ? f : context.getFilesDir()).getAbsolutePath();
    }

    public static String getExternalPicturesPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
