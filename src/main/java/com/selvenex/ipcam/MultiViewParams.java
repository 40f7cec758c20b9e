/*
 * Mutable holder of two view–rectangle pairs and a channel ID for MediaFetch multi-view calls.
 */
package com.selvenex.ipcam;

import android.graphics.RectF;
import android.view.View;

public class MultiViewParams {
    public View mView1;
    public RectF mRect1;
    public View mView2;
    public RectF mRect2;
    public int mChannelID;
}
