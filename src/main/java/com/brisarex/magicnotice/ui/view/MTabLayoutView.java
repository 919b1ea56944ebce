/*
 * Wraps a Material TabLayout that is inflated from a layout, and gives each tab a custom item view
 * with a text label and a line marker. Tabs come either from a plain list of names (bindTabList)
 * or from a ViewPager2 through TabLayoutMediator (bindViewPager2). Each path installs its own
 * selection listener that restyles the selected and unselected tab text. Only the bindTabList path
 * uses the openLeftLine flag and reports positions to OnCallback, so openLeftLineTip and
 * setOnCallback should be called before or around that binding.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TabInfo;

import java.util.List;

public class MTabLayoutView extends FrameLayout {

    /**
     * Found in init, which every constructor calls; every public method delegates to this inner
     * TabLayout.
     */
    private TabLayout tabLayout;
    /**
     * Read when bindTabList builds tabs and on each later selection; while false the line marker
     * stays hidden.
     */
    private boolean openLeftLine;
    /**
     * Notified only by the listener that bindTabList installs; it may be null, and calls are then
     * skipped.
     */
    private OnCallback onCallback;

    public MTabLayoutView(@NonNull Context context) {
        super(context);
        init();
    }

    public MTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The two-argument inflate attaches the layout's views as children of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_tab_layout, this);
        tabLayout = findViewById(R.id.view_tab_layout);
    }

    public void bindTabList(List<String> tabNames) {
        for (int i = 0; i < tabNames.size(); i++) {
            String name = tabNames.get(i);

            Tab tab = tabLayout.newTab();
            // Each tab gets its own fresh copy of the item layout, inflated with no parent until
            // setCustomView and addTab place it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_view, null);
            View lineLeft = view.findViewById(R.id.v_line);
            TextView tvName = view.findViewById(R.id.tab_tv_txt);
            tvName.setText(name);
            // The listener is added only after this loop, so TabLayout's automatic selection of
            // the first added tab fires no callback; the first tab's selected look is therefore
            // set here by hand.
            if (openLeftLine) {
                lineLeft.setVisibility(i == 0 ? VISIBLE : GONE);
            } else {
                lineLeft.setVisibility(GONE);
            }
            // Index 0 gets the same style the listener gives a selected tab, and the rest get the
            // unselected style.
            tvName.setTextAppearance(i == 0 ? R.style.TextMThemedSemibold : R.style.TextUnThemedBold);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // A tab without a custom view gets the item layout here, so the lookups below find
                // the line and text views.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item_view);
                }
                View view = tab.getCustomView().findViewById(R.id.v_line);
                // The line is shown only when the flag is on, but it is hidden on unselect
                // whatever the flag is.
                if (openLeftLine) {
                    view.setVisibility(VISIBLE);
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tab_tv_txt);
                tvName.setTextAppearance(R.style.TextMThemedSemibold);

                if (onCallback != null) {
                    // Passes the tab's index in the layout, which matches its index in tabNames.
                    onCallback.select(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item_view);
                }
                View view = tab.getCustomView().findViewById(R.id.v_line);
                view.setVisibility(GONE);

                TextView tvName = tab.getCustomView().findViewById(R.id.tab_tv_txt);
                tvName.setTextAppearance(R.style.TextUnThemedBold);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public void bindViewPager2(ViewPager2 viewPager2, List<TabInfo> tabInfoList) {
        // The mediator calls this strategy once for each page position whenever it rebuilds the
        // tabs from the pager's adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull Tab tab, int position) {
                // Pages past the end of tabInfoList get no custom view or label here; for example,
                // with 3 pages and 2 infos, position 2 is skipped.
                if (tabInfoList.size() > position) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.tab_item_view);
                    }
                    TextView tvTab = tab.getCustomView().findViewById(R.id.tab_tv_txt);
                    tvTab.setText(tabInfoList.get(position).getTabName());
                }
            }
        });
        // attach builds the tabs from the ViewPager2 adapter, so the pager needs its adapter set
        // before this call.
        mediator.attach();
        // Uses the NoticeTab styles, which differ from those in bindTabList, and never calls
        // onCallback.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item_view);
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tab_tv_txt);
                tvName.setTextAppearance(getContext(), R.style.NoticeTabBold);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item_view);
                }
                TextView tvName = tab.getCustomView().findViewById(R.id.tab_tv_txt);
                tvName.setTextAppearance(getContext(), R.style.NoticeTabNormal);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Returns null when the index is out of range.
     */
    public Tab getTabAt(int index) {
        return tabLayout.getTabAt(index);
    }

    /**
     * Takes effect only for tabs built by a later bindTabList call and for later selections.
     */
    public void openLeftLineTip(boolean openLeftLine) {
        this.openLeftLine = openLeftLine;
    }

    /**
     * An out-of-range index does nothing, because getTabAt returns null.
     */
    public void select(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * The drawable is tinted with the given color, and turning off full width sizes the indicator
     * to the tab content instead of the whole tab.
     */
    public void setIndicator(int drawableId, int color) {
        tabLayout.setSelectedTabIndicator(getResources().getDrawable(drawableId));
        tabLayout.setSelectedTabIndicatorColor(color);
        tabLayout.setTabIndicatorFullWidth(false);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * The same color is used for every state of the ripple.
     */
    public void setRipperColor(int color) {
        tabLayout.setTabRippleColor(ColorStateList.valueOf(color));
    }

    /**
     * Receives the selected position from tabs built by bindTabList.
     */
    public interface OnCallback {
        void select(int position);
    }
}
