/*
 * Lays out a RecyclerView as header views, then data items, then footer views, all in one position
 * range. getItemViewType and bindHolder split a position the same way: below the header count is a
 * header, at or past header count plus item count is a footer, and anything else maps to a data
 * index by subtracting the header count. Subclasses supply getLayoutId, getItemViewTypeFor and
 * bindItem, while header and footer rows share one container layout that receives the matching
 * view on each bind.
 */
package com.brisarex.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;

import java.util.ArrayList;
import java.util.List;

import click.ThrottledClickListener;

/**
 * description：封装后的RecyclerView.Adapter
 */
public abstract class BaseRAdapter<T> extends RAdapter {
    private Context context;
    private List<View> headerViews = new ArrayList<>();
    /**
     * Views shown after the last item; addFooterView skips views already in the list, so each view
     * appears once.
     */
    private List<View> footerViews = new ArrayList<>();
    /**
     * Data rows; an index here equals the adapter position minus headerViews.size().
     */
    private List<T> items = new ArrayList<>();

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public BaseRAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Called for data rows only, with the index into the data list rather than the adapter
     * position.
     */
    protected abstract void bindItem(ViewHolder holder, T item, int position);

    /**
     * The returned type also goes to getLayoutId when a holder is created, and -1 or -2 make the
     * row span the full grid width.
     */
    protected abstract int getItemViewTypeFor(T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The parent's context is used, so an adapter built with a null context still inflates.
        // Header and footer types share the base_item_container layout, which bindHolder fills
        // with the right view. Every other type goes to getLayoutId, so getItemViewTypeFor must
        // never return -1000 or -2000.
        if (viewType == -1000 || viewType == -2000) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_container, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return new ViewHolder(view);
    }

    /**
     * Appends list to the current items without clearing them first; a null list changes nothing.
     */
    public void setData(List<T> list) {
        addItems(list, false);
    }

    /**
     * position is an index into the data list, so the header count is not subtracted here.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + footerViews.size() + items.size();
    }

    // -1000 marks a header container, -2000 a footer container
    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return -1000;
        } else if (position >= headerViews.size() + items.size()) {
            return -2000;
        }
        // Example: with 2 headers and 4 items, position 3 becomes data index 1, and positions 6
        // and up are footers.
        position = position - headerViews.size();
        return getItemViewTypeFor(items.get(position), position);
    }

    public void addItems(List<T> items, boolean clearPrev) {
        if (clearPrev) {
            this.items.clear();
        }
        if (items != null) {
            // Measured after any clear, so clearPrev true always takes the full-refresh branch.
            int oldLength = this.items.size();
            this.items.addAll(items);
            if (oldLength == 0) {
                notifyDataSetChanged();
            } else {
                // New rows start after the headers and the old items: with 1 header, 5 old items
                // and 3 new ones, 3 rows are inserted at position 6.
                notifyItemRangeInserted(headerViews.size() + oldLength, this.items.size() - oldLength);
            }
        }
    }

    public void addFooterView(View... footerViews) {
        for (View view : footerViews) {
            if (!this.footerViews.contains(view)) {
                this.footerViews.add(view);
            }
        }
        // Refreshes every row even when all the given views were already present.
        notifyDataSetChanged();
    }

    public void insertItem(int position, T item) {
        getData().add(position, item);
        notifyItemInserted(position);
    }

    /**
     * description：清空数据
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    protected void bindHolder(ViewHolder holder, int position) {
        try {
            // Holders are recycled, so the container's previous child is removed before adding.
            // Headers fill positions 0 to headerViews.size()-1 and index headerViews directly; for
            // footers the header and item counts are subtracted, so with 1 header and 3 items
            // position 4 is footer 0.
            if (holder.getItemViewType() == -1000) {
                ((LinearLayout) holder.itemView).removeAllViews();
                ((LinearLayout) holder.itemView).addView(headerViews.get(position));
            } else if (holder.getItemViewType() == -2000) {
                ((LinearLayout) holder.itemView).removeAllViews();
                ((LinearLayout) holder.itemView).addView(footerViews.get(position - items.size() - headerViews.size()));
            } else {
                // The click listener gets the adapter position the row has when tapped, headers
                // included; a row being removed has none and reports nothing. bindItem gets the
                // index into the data list.
                holder.itemView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void click(View v) {
                        if (clickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            clickListener.onClick(holder.getBindingAdapterPosition());
                        }
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longClickListener != null) {
                            longClickListener.onItemLongClick(holder.getBindingAdapterPosition());
                        }
                        // false reports the long press as not consumed.
                        return false;
                    }
                });
                int itemPosition = position - headerViews.size();
                bindItem(holder, items.get(itemPosition), itemPosition);
            }
        } catch (Exception e) {
            // Any exception thrown while binding, such as a failed cast or index, is printed and
            // not rethrown, so onBindViewHolder returns normally.
            e.printStackTrace();
        }
    }

    public List<T> getData() {
        // Returns the live list, not a copy, so edits made through it reach the adapter without
        // any notify call.
        return items;
    }

    public OnItemClickListener getOnItemClickListener() {
        return clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets this span lookup; other managers
        // are left as they are.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // headers, footers and the types -1/-2 take the whole row
                    return (type != -1 && type != -2 && type != -1000 && type != -2000)
                            ? 1 : ((GridLayoutManager) layoutManager).getSpanCount();
                }
            });
        }
    }

    public void removeItem(int index) {
        if (this.getData().size() <= index) {
            return;
        }
        this.getData().remove(index);
        this.notifyItemRemoved(index);
        this.notifyItemRangeChanged(index, 1);
    }

    /**
     * Bound rows read the field when clicked, so a listener set later takes effect without a
     * rebind.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
