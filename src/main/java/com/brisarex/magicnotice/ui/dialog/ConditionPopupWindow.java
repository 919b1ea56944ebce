/*
 * Builds a focusable popup with a transparent background that holds two vertical lists of
 * selectable conditions, filled from the condition map in ActivityStack. Entries whose key
 * contains "*" go to the second list and the rest go to the first. In each list a click selects
 * one item and clears the others. After every click, and when the close button is pressed, the
 * current pair is reported to the listener as a combined name and value. restoreSelection takes a
 * stored combined value and marks the matching items again, so a previous choice can be shown when
 * the popup is reopened.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.adapter.TxtConditionsSelectAdapter;
import com.brisarex.magicnotice.ui.model.TxtConditionsSelectInfo;

import app.stack.ActivityStack;

import java.util.Map;

public class ConditionPopupWindow extends PopupWindow {

    /**
     * May be null, so notifySelection checks it before reporting.
     */
    private OnSelectListener listener;
    private RecyclerView primaryList;
    private RecyclerView secondaryList;

    private TxtConditionsSelectAdapter primaryAdapter;
    private TxtConditionsSelectAdapter secondaryAdapter;

    public ConditionPopupWindow(Context context, OnSelectListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_txt_conditions_select, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.listener = listener;

        primaryList = view.findViewById(R.id.rv_options_1);
        secondaryList = view.findViewById(R.id.rv_options_2);

        primaryAdapter = new TxtConditionsSelectAdapter(context);
        secondaryAdapter = new TxtConditionsSelectAdapter(context);

        primaryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        secondaryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        primaryList.setAdapter(primaryAdapter);
        secondaryList.setAdapter(secondaryAdapter);

        // Each map key becomes the item's value and each map value becomes its shown name. Items
        // appear in the map's iteration order.
        Map<String, String> selectionMap = ActivityStack.getConditionMap();
        for (Map.Entry<String, String> entry : selectionMap.entrySet()) {
            String value = entry.getKey();
            String name = entry.getValue();
            // Keys containing "*" belong to the secondary list
            if (value.contains("*")) {
                secondaryAdapter.getData().add(new TxtConditionsSelectInfo(name, value));
            } else {
                primaryAdapter.getData().add(new TxtConditionsSelectInfo(name, value));
            }
        }
        // Items were added straight into the adapters' data lists, so both lists need a full
        // refresh before they are shown.
        primaryAdapter.notifyDataSetChanged();
        secondaryAdapter.notifyDataSetChanged();

        primaryAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Selects only the clicked row and clears whichever row was selected before.
                // notifyItemChanged runs only for rows whose state actually changed.
                for (int i = 0; i < primaryAdapter.getItemCount(); i++) {
                    TxtConditionsSelectInfo item = primaryAdapter.getItem(i);
                    if (i == position) {
                        item.setSelect(true);
                        primaryAdapter.notifyItemChanged(i);
                    } else if (item.isSelect()) {
                        item.setSelect(false);
                        primaryAdapter.notifyItemChanged(i);
                    }
                }
                // Reports on every click, so the listener can receive a partial result, for
                // example a primary choice with no secondary one yet.
                notifySelection();
            }
        });
        secondaryAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < secondaryAdapter.getItemCount(); i++) {
                    TxtConditionsSelectInfo item = secondaryAdapter.getItem(i);
                    if (i == position) {
                        item.setSelect(true);
                        secondaryAdapter.notifyItemChanged(i);
                    } else if (item.isSelect()) {
                        item.setSelect(false);
                        secondaryAdapter.notifyItemChanged(i);
                    }
                }
                notifySelection();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing also reports the current selection before the popup is dismissed.
                notifySelection();
                dismiss();
            }
        });
    }

    /**
     * Joins the first selected primary item and the first selected secondary item with "-". For
     * example, primary "A"/"a" and secondary "B"/"b*" give name "A-B" and value "a-b*". If only a
     * secondary item is selected, the result is "-B" and "-b*". If neither list has a selection,
     * both strings are empty.
     */
    private void notifySelection() {
        String combinedName = "";
        String combinedValue = "";
        for (int i = 0; i < primaryAdapter.getItemCount(); i++) {
            TxtConditionsSelectInfo item = primaryAdapter.getItem(i);
            if (item.isSelect()) {
                combinedName = item.getName();
                combinedValue = item.getValue();
                break;
            }
        }
        for (int i = 0; i < secondaryAdapter.getItemCount(); i++) {
            TxtConditionsSelectInfo item = secondaryAdapter.getItem(i);
            if (item.isSelect()) {
                combinedName = combinedName + "-" + item.getName();
                combinedValue = combinedValue + "-" + item.getValue();
                break;
            }
        }
        if (listener != null) {
            listener.onSelect(
                    combinedName,
                    combinedValue
            );
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the combined name and value built by notifySelection.
     */
    public interface OnSelectListener {
        void onSelect(String name, String value);
    }

    /**
     * combinedValue must not be null. It is split on "-": the first part is matched against
     * primary values and the second, if present, against secondary values, and every other item is
     * cleared. For example, "a-b*" gives ["a","b*"], while "a" alone leaves no secondary item
     * selected.
     */
    public void restoreSelection(String combinedValue) {
        String[] values = combinedValue.split("-");
        for (int i = 0; i < primaryAdapter.getItemCount(); i++) {
            TxtConditionsSelectInfo item = primaryAdapter.getItem(i);
            item.setSelect(item.getValue().equals(values[0]));
        }

        for (int i = 0; i < secondaryAdapter.getItemCount(); i++) {
            TxtConditionsSelectInfo item = secondaryAdapter.getItem(i);
            item.setSelect(values.length > 1 && item.getValue().equals(values[1]));
        }

        primaryAdapter.notifyDataSetChanged();
        secondaryAdapter.notifyDataSetChanged();
    }
}
