/*
 * Leaves view holder creation to subclasses and forwards each bind to the holder's own onBindView.
 * The holder is an inner class, so its constructor can inflate with the adapter's context and with
 * the attached RecyclerView as parent.
 */
package com.cytaza.xingfenqinxuan.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose view holders inflate their own layout and bind themselves by
 * position.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context mContext;
    private RecyclerView mRecyclerView;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Tracked so holders inflate against the real parent. It is null before attach and after
        // detach; inflating with a null parent drops the layout's root layout params.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@LayoutRes int layoutId) {
            super(LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false));
        }

        public abstract void onBindView(int position);

        /**
         * Typed lookup so callers need no cast; returns null when the id is not in the item.
         */
        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
