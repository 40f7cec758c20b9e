/*
 * Stores the caller's list by reference and refreshes every row on setData; a null list counts as
 * empty.
 */
package com.cytaza.xingfenqinxuan.camera.adapter;

import android.content.Context;

import java.util.List;

/**
 * BaseAdapter over a list of models.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {
    private List<T> mData;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // A null list gives null, but a position outside a non-null list throws
        // IndexOutOfBoundsException.
        return mData == null ? null : mData.get(position);
    }
}
