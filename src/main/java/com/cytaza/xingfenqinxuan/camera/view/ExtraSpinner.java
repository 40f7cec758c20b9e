/*
 * Wraps a vertical RecyclerView that lists key/value pairs and lets one be picked. initData builds
 * ItemData pairs. On its first call only, it creates the ExtraSpinnerAdapter, wires its click
 * callback and attaches it; later calls just swap the data. The other methods forward to that
 * adapter, and until initData has run they do nothing or return null or an empty name.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.listselectitem.extra.data.ItemData;

import demo.xm.com.libxmfunsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义下拉框(带扩展属性Object)，用于显示设置项+配置值
 */
public class ExtraSpinner<T> extends RelativeLayout {
    private RecyclerView recyclerView;
    private ExtraSpinnerAdapter<T> adapter;
    private ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener;

    public ExtraSpinner(Context context) {
        this(context, null);
    }
    public ExtraSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ExtraSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout itself, so the list becomes a child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.xm_ui_view_extraspinner, this, true);
        recyclerView = view.findViewById(R.id.rv_extraspinner);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void initData(String[] keyStrings, T[] values) {
        // Layout id 0 keeps the adapter's default row layout.
        initData(keyStrings, values, 0);
    }

    public void initData(String[] keyStrings, T[] values, int layoutId) {
        // Keys and values are paired by index, so unequal lengths throw before any data changes.
        if (keyStrings.length != values.length) {
            throw new RuntimeException("initData error: the length of keys is not same as the length of values");
        }
        List<ItemData<T>> dataList = new ArrayList<>();
        for (int i = 0; i < keyStrings.length; i++) {
            dataList.add(new ItemData<>(keyStrings[i], values[i]));
        }
        // The layout id only takes effect here. A later call with a different id keeps the first
        // adapter and its layout.
        if (adapter == null) {
            adapter = new ExtraSpinnerAdapter<>();
            adapter.setAdapterLayoutId(layoutId);
            // Forwards through the current listener field, so setOnExtraSpinnerItemListener works
            // whether it is called before or after initData.
            adapter.setOnExtraSpinnerItemListener(new ExtraSpinnerAdapter.OnExtraSpinnerItemListener() {
                @Override
                public void onItemClick(int selectedpos, String key, Object value) {
                    if (listener != null) {
                        listener.onItemClick(selectedpos, key, value);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(dataList);
    }


    public void setValue(T value)
    {
        if (adapter != null) {
            // Selects the first item whose value equals the given one, and an unmatched value
            // leaves the selection as it was. The full redraw then repaints the marks.
            adapter.setSelectedPos(value);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener)
    {
        this.listener = listener;
    }

    public T getSelectedValue() {
        return adapter != null ? adapter.getSelectedValue() : null;
    }

    public String getSelectedName() {
        return adapter != null ? adapter.getSelectedName() : "";
    }
    public void setIsDarkMode(boolean isDarkMode) {
        if (adapter != null) {
            adapter.setIsDarkMode(isDarkMode);
        }
    }
    public void setSelectedShow(int showType) {
        if (adapter != null) {
            adapter.setSelectedShow(showType);
        }
    }
}
