/*
 * Base RecyclerView adapter that inflates each row from the layout id a subclass returns for its
 * view type, and wraps it in a ViewHolder that caches child-view lookups by id.
 */
package com.brisarex.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description：封装后的RecyclerView.Adapter
 */
public abstract class RAdapter extends RecyclerView.Adapter<RAdapter.ViewHolder> {

    private Context context;

    public RAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.views = new SparseArray<>();
        }

        /**
         * Each id is searched in the row once and later calls use the cache; the result is cast to
         * whatever type the caller asks for, so a wrong type fails at the call site.
         */
        public <T extends View> T getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (T) v;
        }
    }
}
