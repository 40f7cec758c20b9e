/*
 * Binds ItemData key/value pairs to single-choice rows and tracks the chosen index in selectedPos.
 * The index starts at 0, so the first row is marked before any tap. A tap updates the index,
 * redraws all rows and reports the index, key and value to the listener, while setSelectedPos
 * selects by value without notifying anyone. Rows are drawn in one of two styles chosen by
 * showType, and the getters return the chosen value or name, with null or empty-string fallbacks.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.widget.ListSelectItem;
import com.xm.ui.widget.listselectitem.extra.data.ItemData;

import java.util.List;

/**
 * 自定义下拉框适配器
 */
public class ExtraSpinnerAdapter<T> extends RecyclerView.Adapter<ExtraSpinnerAdapter.ViewHolder> {
    public interface OnExtraSpinnerItemListener<T>{
        void onItemClick(int selectedpos, String key, T value);
    }
    private List<ItemData<T>> dataList;
    private boolean mIsDarkMode;
    /**
     * Index into dataList. It is not reset when setData swaps the list, so the getters check it
     * against the list size.
     */
    private int selectedPos;
    private int adapterLayoutId = R.layout.xm_ui_item_extraspinner;
    private OnExtraSpinnerItemListener listener;

    /**
     * 1 selects the check-bitmap style in onBindViewHolder; any other value uses the flag-and-tint
     * style.
     */
    private int showType = 0; //0 old 1:new UI

    @NonNull
    @Override
    public ExtraSpinnerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain a ListSelectItem with id lsi_extra_spinner, which ViewHolder
        // looks up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(adapterLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraSpinnerAdapter.ViewHolder holder, int position) {
        ItemData<T> item = dataList.get(position);

        // A null entry keeps whatever title the recycled row had, but it still gets its selection
        // mark below.
        if (item != null) {
            holder.lsiItem.setTitle(item.getKey());
        }
        // Style 1 gives white rows with checked or unchecked bitmaps decoded on each bind.
        // Otherwise the selected row gets right image 1 and a light blue tint, and the others get
        // 0 and white.
        if (showType == 1) {
            holder.lsiItem.setBackgroundColor(holder.lsiItem.getContext().getResources().getColor(R.color.white));
            if (selectedPos == position) {
                holder.lsiItem.setRightImage(BitmapFactory.decodeResource(holder.lsiItem.getContext().getResources(), R.drawable.ic_check_sel));
            }else{
                holder.lsiItem.setRightImage(BitmapFactory.decodeResource(holder.lsiItem.getContext().getResources(), R.drawable.ic_check_nor));
            }
        }else {
            if (selectedPos == position) {
                holder.lsiItem.setRightImage(1);
                holder.lsiItem.setBackgroundColor(0xFFF4F9FF);
            } else {
                holder.lsiItem.setRightImage(0);
                holder.lsiItem.setBackgroundColor(holder.lsiItem.getContext().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<ItemData<T>> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public void setAdapterLayoutId(int layoutId) {
        // 0 is ignored, so the default row layout stays in place.
        if (layoutId != 0) {
            adapterLayoutId = layoutId;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListSelectItem lsiItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lsiItem = itemView.findViewById(R.id.lsi_extra_spinner);
            lsiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Redraws the whole list so the old and new selection both repaint.
                    // getAdapterPosition can be -1 while a layout is pending, so such a tap is
                    // ignored and the index is range-checked before use.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPos = pos;
                    notifyDataSetChanged();

                    if (selectedPos >= 0 && dataList.size() > selectedPos) {
                        ItemData<T> selectedItem  = dataList.get(selectedPos);
                        if (selectedItem != null && listener != null) {
                            listener.onItemClick(selectedPos, selectedItem.getKey(), selectedItem.getValue());
                        }
                    }
                }
            });
        }
    }

    public void setSelectedPos(T value) {
        // Does not redraw, so callers such as ExtraSpinner.setValue call notifyDataSetChanged
        // afterwards. A null value or list, or no equal value, leaves selectedPos unchanged.
        if (dataList == null || value == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ItemData<T> temp = dataList.get(i);
            if (temp != null && value.equals(temp.getValue())) {
                selectedPos = i;
                break;
            }
        }
    }

    public T getSelectedValue() { // 从0开始
        // Returns null when there is no list, when the index is past the end of a replaced shorter
        // list, or when that entry is null.
        return (dataList != null && selectedPos < dataList.size()) ? (dataList.get(selectedPos) != null ? dataList.get(selectedPos).getValue() : null) : null;
    }

    public String getSelectedName() {
        // Makes the same checks as getSelectedValue, with an empty string as the fallback.
        return (dataList != null && selectedPos < dataList.size()) ? (dataList.get(selectedPos) != null ? dataList.get(selectedPos).getKey() : "") : "";
    }

    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener) {
        this.listener = listener;
    }

    public void setIsDarkMode(boolean isDarkMode) {
        mIsDarkMode = isDarkMode;
        notifyDataSetChanged();
    }

    public void setSelectedShow(int showType) {
        // Changing the style rebinds every row, so all of them pick up the new look.
        this.showType = showType;
        notifyDataSetChanged();
    }
}
