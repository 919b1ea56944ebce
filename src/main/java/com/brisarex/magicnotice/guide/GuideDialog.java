/*
 * Dialog that walks through a list of guide steps, one inflated layout at a time, shown full
 * screen in flGuide. initView installs a click listener and shows the first step. Each tap on a
 * step's text view shows the next one, until the list runs out and the dialog closes.
 * setGuideInfoList must be called before initView, because initView shows a step at once. An empty
 * list closes the dialog straight away.
 */
package com.brisarex.magicnotice.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.text.ResourceStrings;

import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentGuideBinding;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends BaseTipsDialog<FragmentGuideBinding> {
    private List<GuideInfo> guideInfoList = new ArrayList<>();
    private View.OnClickListener onClickListener;
    private int currentIndex = 0;
    private StepCallback onCallback;

    /**
     * currentIndex holds the index of the next step to show. It is incremented only after that
     * step is displayed and reported.
     */
    private void showNext() {
        // Once past the last step, or at once for an empty list, the dialog closes. The callback
        // is then dropped, so later taps cannot report more steps.
        if (guideInfoList.size() <= currentIndex) {
            close();
            onCallback = null;
            return;
        }
        binding.flGuide.removeAllViews();
        int layoutId = guideInfoList.get(currentIndex).getLayoutId();
        // The view is inflated without a parent. The layout params are therefore given explicitly
        // in addView below.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        // Each step's layout must contain a TextView tagged "tv_info". Otherwise tv is null and
        // setText throws.
        TextView tv = view.findViewWithTag("tv_info");
        // With three steps, index 0 shows guide_next plus " (1/3)", index 1 shows " (2/3)", and
        // index 2 shows guide_end.
        if (currentIndex + 1 == guideInfoList.size()) {
            tv.setText(ResourceStrings.getString(R.string.guide_end));
        } else {
            tv.setText(ResourceStrings.getString(R.string.guide_next) + " (" + (currentIndex + 1) + "/" + guideInfoList.size() + ")");
        }
        tv.setOnClickListener(onClickListener);
        binding.flGuide.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onCallback != null) {
            // Receives the zero-based index before the increment, so the first step reports 0.
            onCallback.onStepShown(currentIndex);
        }
        currentIndex++;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        };
        showNext();
    }

    /**
     * Replaces the list reference and restarts from the first step.
     */
    public void setGuideInfoList(List<GuideInfo> guideInfoList) {
        this.guideInfoList = guideInfoList;
        currentIndex = 0;
    }

    public void setOnCallback(StepCallback stepCallback) {
        this.onCallback = stepCallback;
    }

    public interface StepCallback {
        void onStepShown(int step);
    }
}
