/*
 * Adapts a data list for a scrolling picker. It adds blank rows before and after the data so that
 * each real item can line up with the selection row. Only the builder creates an adapter, and
 * build fills in the default view provider when none was set. Each row is sized to an equal share
 * of the parent's height, and the provider binds and restyles rows. notifySelected passes the row
 * on the line to the listener, only when that row changes and only for visible rows.
 */
package com.brisarex.common.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器的适配器：数据前后补空行，使第一项和最后一项都能停在选择线上。
 * <p>
 * Adapter of a ScrollPickerView. Blank rows before and after the data let the first and the last
 * item reach the selection line; a blank row is never reported.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.ViewHolder>
        implements IPickerViewOperation {

    private final List<T> dataList = new ArrayList<>();
    /**
     * Row index of the selection line; this many blank rows come before the data.
     */
    private int selectedItemOffset;
    private int visibleItemNumber = 3;
    private int lineColor = Color.GRAY;
    private IViewProvider<T> viewProvider;
    private OnScrollListener onScrollListener;
    /**
     * Row last reported, so the same row is not reported twice.
     */
    private View lastSelected;

    private ScrollPickerAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewProvider.resLayout(), parent, false);
        // Row height is an equal share of the parent's measured height, e.g. 300 / 3 = 100 px. The
        // parent must already be measured.
        view.getLayoutParams().height = parent.getMeasuredHeight() / visibleItemNumber;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is shifted by the leading blanks. With offset 1, row 0 is blank and row 1
        // shows item 0.
        int index = position - selectedItemOffset;
        boolean blank = index < 0 || index >= dataList.size();
        viewProvider.onBindView(holder.itemView, blank ? null : dataList.get(index));
        // Blank rows are INVISIBLE rather than GONE, so they keep their height and the data can
        // scroll to the line.
        holder.itemView.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Adds selectedItemOffset rows before and visibleItemNumber - 1 - offset rows after. For
        // 10 items, 3 visible rows and offset 1, that is 12 rows.
        return dataList.size() + visibleItemNumber - 1;
    }

    void notifySelected(View view) {
        // Blank rows are INVISIBLE, so they are never reported.
        if (view == lastSelected || view.getVisibility() != View.VISIBLE) return;
        lastSelected = view;
        if (onScrollListener != null) onScrollListener.onScrolled(view);
    }

    @Override
    public void updateView(View view, boolean isSelectedItem) {
        viewProvider.updateView(view, isSelectedItem);
    }

    @Override
    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    @Override
    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnScrollListener {
        /**
         * @param targetView the item now on the selection line
         */
        void onScrolled(View targetView);
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter = new ScrollPickerAdapter<>();

        public ScrollPickerAdapterBuilder(Context context) {
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> list) {
            adapter.dataList.clear();
            // The entries are copied into the adapter's own list, so later changes to the given
            // list do not reach it.
            adapter.dataList.addAll(list);
            return this;
        }

        /**
         * Row of the selection line, counted from the top from 0.
         */
        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            adapter.lineColor = Color.parseColor(color);
            return this;
        }

        /**
         * Null uses DefaultItemViewProvider, which shows strings.
         */
        @SuppressWarnings("unchecked")
        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> provider) {
            // The unchecked cast assumes T suits DefaultItemViewProvider.
            adapter.viewProvider = provider != null ? provider : (IViewProvider<T>) new DefaultItemViewProvider();
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            adapter.onScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            // Ensures a provider before use, since onCreateViewHolder reads its layout without a
            // null check.
            if (adapter.viewProvider == null) setItemViewProvider(null);
            return adapter;
        }
    }
}
