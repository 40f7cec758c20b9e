// Stand-in for the unserved library AlbumCameraRecorder (com.zhongjh): album picking through the system picker (ACTION_GET_CONTENT).
package com.zhongjh.albumcamerarecorder.settings;

import android.content.ClipData;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.Set;

public class MultiMediaSetting {
    static int maxResults = Integer.MAX_VALUE;
    private final Fragment fragment;

    private MultiMediaSetting(Fragment fragment) {
        this.fragment = fragment;
    }

    public static MultiMediaSetting from(Fragment fragment) {
        return new MultiMediaSetting(fragment);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(fragment, mimeTypes);
    }

    /** The files the picker returned (its data Uri or clip items), at most as many as the last request had room for; null if none. */
    public static ArrayList<LocalFile> obtainLocalFileResult(Intent data) {
        ArrayList<LocalFile> files = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) files.add(new LocalFile(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            files.add(new LocalFile(data.getData()));
        }
        while (files.size() > maxResults) files.remove(files.size() - 1);
        return files.isEmpty() ? null : files;
    }
}
