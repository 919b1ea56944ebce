/*
 * Shows a bottom sheet that lists text options above a cancel entry. The static create sets the
 * options and listener, then shows the dialog. initView, which BaseBottomSheetDialog runs after
 * the dialog is created, builds a vertical divided list from the same options. Tapping a row or
 * the cancel text dismisses the sheet before reporting the row index or the cancel to the
 * listener.
 */
package com.brisarex.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.common.databinding.DialogBottomOptionsBinding;

import java.util.List;

public class BottomOptionDialog extends BaseBottomSheetDialog<DialogBottomOptionsBinding> {
    private List<String> options;
    private OptionListener onOptionCallback;

    public static void create(Context context, List<String> options, OptionListener onOptionCallback) {
        BottomOptionDialog dialog = new BottomOptionDialog();
        dialog.options = options;
        dialog.onOptionCallback = onOptionCallback;
        dialog.show(context);
    }

    @Override
    public void initView() {
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseRAdapter<String> adapter = new BaseRAdapter<String>(getContext()) {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_bottom_options;
            }

            // Rows read their label from options by position, which matches the adapter data
            // because that data is filled from the same list.
            @Override
            protected void bindItem(RAdapter.ViewHolder holder, String data, int position) {
                ((TextView) holder.getView(R.id.tv_options)).setText(options.get(position));
            }

            @Override
            protected int getItemViewTypeFor(String item, int position) {
                return 0;
            }
        };
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The reported position is the index into options; for example, tapping the second
                // row reports 1.
                dismiss();
                if (onOptionCallback != null) {
                    onOptionCallback.onClick(position);
                }
            }
        });
        // The adapter data is filled before setAdapter, so every option is present when the list
        // is first laid out.
        adapter.getData().addAll(options);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_line_drawable));
        binding.rvOptions.addItemDecoration(dividerItemDecoration);
        binding.rvOptions.setAdapter(adapter);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onOptionCallback != null) {
                    // onCancel is reported only from the cancel text; no other way of closing the
                    // sheet calls it in this class.
                    onOptionCallback.onCancel();
                }
            }
        });
    }

    public interface OptionListener {
        void onClick(int position);

        void onCancel();
    }
}
