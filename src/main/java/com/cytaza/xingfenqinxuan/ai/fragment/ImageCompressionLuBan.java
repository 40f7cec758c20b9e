/*
 * Compresses a picked image with the Luban library for the ImageCompressionInterface callback,
 * logging the input size and returning the first file Luban produces.
 */
package com.cytaza.xingfenqinxuan.ai.fragment;

import android.content.Context;

import com.zhongjh.albumcamerarecorder.listener.ImageCompressionInterface;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class ImageCompressionLuBan implements ImageCompressionInterface {
    @Override
    public File compressionFile(Context context, File file) throws IOException {
        // 实现图片压缩 开源框架Luban
        Timber.e("file size = " + file.length());
        return Luban.with(context)
                .load(file)
                .get().get(0);
    }
}
