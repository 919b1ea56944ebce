/*
 * Shows either a content view or a state layer inside one full-size frame, where the state layer
 * is a loading spinner, an icon with text, or a caller-supplied view. The constructors inflate the
 * state layer once and keep it hidden. setLayoutView puts the content beneath it. setPageState
 * then toggles the two layers by state code. The content and custom-view states empty the state
 * layer's container, and restoreStateViews puts the icon and text back before the loading or
 * message state uses them.
 */
package com.brisarex.common.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.common.R;
import com.brisarex.common.view.loading.LoadingDrawable;

import pagestate.PageState;

/**
 * 页面布局管理器
 */
public class PageView extends FrameLayout {

    /**
     * contentView stays null until setLayoutView is called, which is why each use of it is
     * null-checked.
     */
    private View stateView, contentView;
    /**
     * Starts at the default state, so a first setPageState call with the same code returns early
     * and the state layer stays hidden.
     */
    private PageState state = PageState.getDefault();

    private ImageView stateImage;
    private TextView stateText;
    private LinearLayout stateLayout;


    public PageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * The null check on stateView keeps a second call from inflating and adding another state
     * layer.
     */
    private void initViews() {
        if (stateView != null) return;
        setBackgroundResource(R.color.base_bg_default);
        // -1 is MATCH_PARENT, in both this view's own params and the state layer's params.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // It is inflated with no parent, so the layout's root params are dropped and the
        // match-parent params passed to addView below apply instead.
        stateView = LayoutInflater.from(getContext()).inflate(R.layout.base_page_view_state, null);
        addView(stateView, new LayoutParams(-1, -1));
        stateView.setVisibility(GONE);
        // These lookups succeed because the state layer was just added to this view's hierarchy.
        stateImage = findViewById(R.id.page_state_iv);
        stateText = findViewById(R.id.page_state_tv);
        stateLayout = findViewById(R.id.page_state_ll);
    }

    /**
     * 设置当前页面的状态
     */
    public void setPageState(PageState pageState) {
        // 如果状态相同，忽略
        if (state.getCode() == pageState.getCode()) return;
        // The state is recorded before branching, so the early return in the custom-view branch
        // still updates it.
        state = pageState;

        // 共三种状态，加载中、加载成功、中断原因
        // 1、加载中
        if (pageState.getCode() == 1001) {
            restoreStateViews();
            if (contentView != null) contentView.setVisibility(GONE);
            if (stateView != null) stateView.setVisibility(VISIBLE);
            if (stateImage != null) stateText.setText("");
            if (stateImage != null) {
                // Each entry into loading builds and starts a fresh spinner drawable.
                LoadingDrawable drawable = new LoadingDrawable(getContext());
                stateImage.setBackground(drawable);
                drawable.start();
            }
            stateLayout.setGravity(Gravity.CENTER);
        }
        // 2、加载成功
        else if (pageState.getCode() == 1000) {
            if (contentView != null) contentView.setVisibility(VISIBLE);
            if (stateView != null) stateView.setVisibility(GONE);
            if (stateImage != null) {
                // Clearing the background drops the spinner, or a previous message's icon.
                stateImage.setBackground(null);
                stateText.setText("");
            }
            // This empties the container, so a later loading or message state must call
            // restoreStateViews first.
            if (stateLayout != null) stateLayout.removeAllViews();
        }
        // 3、中断原因
        else {
            if (contentView != null) contentView.setVisibility(GONE);
            if (stateView != null) {
                stateView.setVisibility(VISIBLE);
                // A custom view takes the place of the icon and text entirely.
                if (pageState.getCustomView() != null) {
                    if (stateLayout != null) {
                        stateLayout.removeAllViews();
                        // The custom view must not already have another parent, because
                        // ViewGroup.addView throws in that case.
                        stateLayout.addView(pageState.getCustomView());
                        stateLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    return;
                }
                restoreStateViews();
                // Resource ids of zero or less count as unset, and an unset icon clears the one
                // before it (the spinner of the loading state). A non-empty text is applied last,
                // so it overrides textRes.
                stateImage.setBackgroundResource(Math.max(pageState.getIconRes(), 0));
                if (pageState.getTextRes() > 0) stateText.setText(pageState.getTextRes());
                if (!TextUtils.isEmpty(pageState.getText())) stateText.setText(pageState.getText());
            }
        }
    }

    /**
     * The content and custom states empty page_state_ll, so the icon and text go back in before
     * a loading or message state uses them.
     */
    private void restoreStateViews() {
        // A detached stateImage means removeAllViews has run. The icon and text are then re-added
        // in that order, and otherwise the container is left untouched.
        if (stateLayout != null && stateImage.getParent() == null) {
            stateLayout.removeAllViews();
            stateLayout.addView(stateImage);
            stateLayout.addView(stateText);
        }
    }

    public void setLayoutView(View view) {
        this.contentView = view;
        // Index 0 puts the content beneath the state layer in drawing order, so the state layer
        // covers it when visible.
        addView(view, 0, new LayoutParams(-1, -1));
    }
}
