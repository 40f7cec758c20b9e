/*
 * Builds its header row in code, with a title and optional tip on the left and a text and image on
 * the right. It inflates the extra panel below the header, hidden, from
 * XmUiListSelectItemExtraBinding. Clicks go to the header row only, so taps inside the panel do
 * not reach that listener. setRightImage(int) also keeps the value, which gives a check switch
 * that callers read back with getRightValue.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.databinding.XmUiListSelectItemExtraBinding;

/**
 * 设置项：标题、提示、右侧文字或图片，下方可展开的下拉选择
 */
public class ListSelectItem extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvTip;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final XmUiListSelectItemExtraBinding extra;
    private int rightValue;

    public ListSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels by the screen density and rounded, e.g. 36px at density 3.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTip = new TextView(context);
        tvTip.setVisibility(GONE);
        texts.addView(tvTitle);
        texts.addView(tvTip);
        // Zero width with weight 1 lets the text column take all the space left after the right
        // text and image.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        row.addView(tvRight);
        ivRight = new ImageView(context);
        row.addView(ivRight);
        addView(row);
        // attachToRoot true adds the panel as the second child, after the header row at index 0.
        extra = XmUiListSelectItemExtraBinding.inflate(LayoutInflater.from(context), this, true);
        // Roller and seek bar start hidden; only the spinner is exposed through getExtraSpinner.
        extra.extraRoller.setVisibility(GONE);
        extra.extraSeekbar.setVisibility(GONE);
        extra.getRoot().setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Index 0 is the header row added in the constructor, so the listener goes there instead
        // of to the whole item.
        getChildAt(0).setOnClickListener(l);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * 右侧开关：1 开，0 关
     */
    public void setRightImage(int value) {
        rightValue = value;
        // Any value other than 1 shows the unchecked image, but the raw value is still stored.
        ivRight.setImageResource(value == 1 ? R.drawable.ic_check_sel : R.drawable.ic_check_nor);
    }

    public void setRightImage(Bitmap bitmap) {
        ivRight.setImageBitmap(bitmap);
    }

    public int getRightValue() {
        return rightValue;
    }

    @SuppressWarnings("unchecked")
    public ExtraSpinner<Object> getExtraSpinner() {
        return extra.extraSpinner;
    }

    public void toggleExtraView() {
        // Passes the current visibility so the call flips it: a visible panel closes, anything
        // else opens.
        toggleExtraView(extra.getRoot().getVisibility() == VISIBLE);
    }

    /**
     * @param close true 收起，false 展开
     */
    public void toggleExtraView(boolean close) {
        extra.getRoot().setVisibility(close ? GONE : VISIBLE);
    }
}
