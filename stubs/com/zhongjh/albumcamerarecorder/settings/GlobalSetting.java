// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): a pick request, sent to the system picker (ACTION_GET_CONTENT).
package com.zhongjh.albumcamerarecorder.settings;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class GlobalSetting {
    private final Fragment fragment;
    private Set<MimeType> mimeTypes;
    private int maxImages = Integer.MAX_VALUE;
    private int alreadyImages;

    GlobalSetting(Fragment fragment, Set<MimeType> mimeTypes) {
        this.fragment = fragment;
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting albumSetting(AlbumSetting setting) {
        if (setting.mimeTypes != null) mimeTypes = setting.mimeTypes;
        return this;
    }

    // The system picker edits nothing, captures nothing and draws its own thumbnails: these settings have no effect here.
    public GlobalSetting isImageEdit(boolean edit) {
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy strategy) {
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine engine) {
        return this;
    }

    /** Only images are offered here, so the image maximum and count already chosen are the ones that count. */
    public GlobalSetting maxSelectablePerMediaType(Integer maxSelectable, int maxImage, int maxVideo, int maxAudio,
                                                   int alreadyImage, int alreadyVideo, int alreadyAudio) {
        maxImages = maxImage;
        alreadyImages = alreadyImage;
        return this;
    }

    public GlobalSetting alreadyCount(int image, int video, int audio) {
        alreadyImages = image;
        return this;
    }

    public void forResult(int requestCode) {
        // The system picker takes no maximum, so room only allows multiple choice and is stored
        // for obtainLocalFileResult to trim the result; it never drops below 1, so 9 allowed with
        // 9 chosen still lets one more through.
        int room = Math.max(maxImages - alreadyImages, 1);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, room > 1);
        MultiMediaSetting.maxResults = room;
        fragment.startActivityForResult(intent, requestCode);
    }
}
