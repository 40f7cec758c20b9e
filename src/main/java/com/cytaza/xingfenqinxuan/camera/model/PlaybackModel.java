/*
 * Holds one row of the playback list in one of three shapes picked by constructor: an empty
 * placeholder, an hour header, or a recording with its selectable and checked flags. The
 * no-argument constructor is the only one that leaves isEmptyData true. The adapter fills in the
 * thumbnail bitmap later, when it finds one.
 */
package com.cytaza.xingfenqinxuan.camera.model;

import android.graphics.Bitmap;

import com.lib.sdk.struct.H264_DVR_FILE_DATA;

public class PlaybackModel {

    /** 视频片段的小时 */
    private int hour;

    /**
     * Drives the selection icon in the adapter, and is separate from the video item's own
     * isChecked field.
     */
    private boolean isChecked = false;

    /** 是否是空数据 */
    private boolean isEmptyData = true;

    private boolean isHeader;

    private boolean selectable;

    /**
     * Null for placeholder and header models.
     */
    private H264_DVR_FILE_DATA videoItem;

    private Bitmap videoThumb;

    /** 空数据模型 */
    public PlaybackModel() {
    }

    /** 头部数据模型 */
    public PlaybackModel(int hour) {
        this.isEmptyData = false;
        this.isHeader = true;
        this.selectable = false;
        this.hour = hour;
    }

    /** 视频片段模型 */
    public PlaybackModel(H264_DVR_FILE_DATA videoItem, boolean selectable, boolean isChecked) {
        this.isEmptyData = false;
        this.isHeader = false;
        this.selectable = selectable;
        this.isChecked = isChecked;
        this.videoItem = videoItem;
    }

    public boolean isEmptyData() {
        return isEmptyData;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public int getHour() {
        return hour;
    }

    public H264_DVR_FILE_DATA getVideoItem() {
        return videoItem;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean selectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public Bitmap getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(Bitmap videoThumb) {
        this.videoThumb = videoThumb;
    }
}
