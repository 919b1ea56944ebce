/*
 * Shows suggested configuration rules in a RecyclerView laid out by a FlexboxLayoutManager, so
 * items wrap across rows. The view builds this child during construction. The static
 * suggestDataList, shared by every instance and by makeSuggestConfig, is the source for turning a
 * rule name into a ConfigRuleModel.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.text.SizeUtils;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.magicnotice.db.model.ConfigRuleData;
import com.brisarex.magicnotice.ui.adapter.ConfigSuggestAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.ArrayList;
import java.util.List;

public class SuggestConfigView extends FrameLayout {
    /**
     * Static and mutable: whatever one caller puts here is seen by every instance and by
     * makeSuggestConfig.
     */
    public static List<ConfigRuleData> suggestDataList = new ArrayList<>();

    private RecyclerView recyclerView;
    private ConfigSuggestAdapter configSuggestAdapter;

    public SuggestConfigView(@NonNull Context context) {
        super(context);
        init();
    }

    public SuggestConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuggestConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SuggestConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        recyclerView = new RecyclerView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pushes the list 20 dp below the frame's top; the width matches the frame and the height
        // wraps the rows.
        layoutParams.topMargin = SizeUtils.dpToPx(20f);
        addView(recyclerView, layoutParams);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        configSuggestAdapter = new ConfigSuggestAdapter(getContext());
        recyclerView.setAdapter(configSuggestAdapter);
        getData();
    }

    public void getData() {
    }

    /**
     * Linear search by exact, case-sensitive name match; returns a model for the first match and
     * null when nothing matches or the list is empty.
     */
    public static ConfigRuleModel makeSuggestConfig(String type) {
        for (int i = 0; i < suggestDataList.size(); i++) {
            ConfigRuleData data = suggestDataList.get(i);
            if (data.getName().equals(type)) {
                return new ConfigRuleModel(data);
            }
        }
        return null;
    }
}
