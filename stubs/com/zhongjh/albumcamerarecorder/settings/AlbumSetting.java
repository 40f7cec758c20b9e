// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): album options; the system picker shows the media types only.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class AlbumSetting {
    Set<MimeType> mimeTypes;

    public AlbumSetting(boolean mediaTypeExclusive) {
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    // Numbered choice and the original-size switch are album screens the system picker does not have.
    public AlbumSetting countable(boolean countable) {
        return this;
    }

    public AlbumSetting originalEnable(boolean enable) {
        return this;
    }

    public AlbumSetting maxOriginalSize(int megabytes) {
        return this;
    }
}
