// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): one picked file.
package com.zhongjh.common.entity;

import android.net.Uri;

public class LocalFile {
    private final Uri uri;
    private final String path;

    /** The path is the file's own for a file Uri and the Uri's text for any other, which Glide loads alike. */
    public LocalFile(Uri uri) {
        this.uri = uri;
        this.path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "LocalFile{" + uri + "}";
    }
}
