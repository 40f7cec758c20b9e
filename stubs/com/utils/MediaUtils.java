// Stand-in for the XM camera SDK's utils: copies a picture into the system album.
package com.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public class MediaUtils {
    private final Context context;

    private MediaUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MediaUtils getInstance(Context context) {
        return new MediaUtils(context);
    }

    public boolean saveImage(String path) {
        File f = new File(path);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, f.getName());
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(Files.readAllBytes(f.toPath()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
