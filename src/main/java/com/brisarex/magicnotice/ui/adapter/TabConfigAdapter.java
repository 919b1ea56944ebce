/*
 * Binds each tab-settings row: the tab name, a wrapping nested list of summary chips, and a switch
 * for the tab's open state. Chips are built fresh on every bind from the TabInfo (date range, tag
 * count and app count for ids of zero or more, plus a keyword count when keywords exist) and
 * handed to a TabConfigTipAdapter. Flipping the switch toggles openFlag in place, stores it
 * (through TabRepository for ids above zero, otherwise as a preference string built by
 * saveOpenFlags), then reloads the tabs of the NotificationProcessor registry so filtering uses
 * the new state.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.MmkvHelper;
import app.text.ResourceStrings;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.dialog.TabConfigDialog;
import com.brisarex.magicnotice.ui.model.TabConfigTipInfo;
import com.brisarex.magicnotice.ui.model.TabInfo;

import app.repository.TabRepository;

import java.util.ArrayList;
import java.util.List;

import app.notice.filter.NotificationProcessor;

public class TabConfigAdapter extends BaseRAdapter<TabInfo> {
    public TabConfigAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tab_config;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TabInfo info, int position) {
        TextView tvName = holder.getView(R.id.item_tv_name);
        Switch aSwitch = holder.getView(R.id.item_config_switch);
        RecyclerView rvTips = holder.getView(R.id.item_rv_rule);

        // The chip list sits inside an outer scrolling list, so it must not scroll on its own.
        rvTips.setNestedScrollingEnabled(false);
        // Flexbox wraps chips onto further lines instead of forcing one row or one column.
        rvTips.setLayoutManager(new FlexboxLayoutManager(getContext()));

        tvName.setText(info.getTabName());

        // A new adapter per bind keeps a recycled row from showing the chips of the tab it held
        // before.
        BaseRAdapter<TabConfigTipInfo> adapter = new TabConfigTipAdapter(getContext());
        List<TabConfigTipInfo> tipInfoList = new ArrayList<>();
        // Only tabs with ids of zero or more get the date, tag and app chips; negative-id tabs can
        // show at most the keyword chip.
        if (info.getId() >= 0) {
            String time = ResourceStrings.getString(R.string.date_range) + ": " + TabConfigDialog.getTipDate(info.getRelationDateOffset());
            tipInfoList.add(new TabConfigTipInfo(time));

            String tagKey = ResourceStrings.getString(R.string.tag_key);
            String tagItems;
            if (!TextUtils.isEmpty(info.getRelationIds())) {
                // The count is the number of comma-separated entries: "3,7,9" gives 3 followed by
                // the item label, and trailing empty entries are dropped by split.
                tagItems = info.getRelationIds().split(",").length + ResourceStrings.getString(R.string.item);
            } else {
                tagItems = ResourceStrings.getString(R.string.no_limit);
            }
            tipInfoList.add(new TabConfigTipInfo(tagKey + ": " + tagItems));

            String appTag = ResourceStrings.getString(R.string.app_tag);
            String appItems;
            if (!TextUtils.isEmpty(info.getRelationPkgs())) {
                appItems = info.getRelationPkgs().split(",").length + ResourceStrings.getString(R.string.item);
            } else {
                appItems = ResourceStrings.getString(R.string.no_limit);
            }
            tipInfoList.add(new TabConfigTipInfo(appTag + ": " + appItems));
        }
        // The keyword chip does not depend on the id, so built-in tabs can show it too.
        if (info.getKeywordInfoList() != null && info.getKeywordInfoList().size() > 0) {
            String keywordKey = ResourceStrings.getString(R.string.keyword_key);
            String keywords = info.getKeywordInfoList().size() + ResourceStrings.getString(R.string.item);
            tipInfoList.add(new TabConfigTipInfo(keywordKey + ": " + keywords));
        }

        // With no chips, for example a negative-id tab without keywords, the nested list is hidden
        // so it takes no space.
        if (tipInfoList.size() > 0) {
            rvTips.setVisibility(View.VISIBLE);
            adapter.getData().addAll(tipInfoList);
            rvTips.setAdapter(adapter);
        } else {
            rvTips.setVisibility(View.GONE);
        }

        // A tap on any tip counts as a tap on the whole tab row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int tipPosition) {
                if (getOnItemClickListener() != null) {
                    // Forwards the row's own position, not the chip's, so the outer listener
                    // always receives a tab index.
                    getOnItemClickListener().onClick(position);
                }
            }
        });

        // Clearing the old listener first stops setChecked below from firing the listener left by
        // this view's previous row, which would toggle and store that tab.
        aSwitch.setOnCheckedChangeListener(null);

        aSwitch.setVisibility(View.VISIBLE);
        aSwitch.setChecked(info.getOpenFlag() == 1);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is flipped instead of read from isChecked; a value other than 0 or 1 is
                // left as it is.
                if (info.getOpenFlag() == 1) {
                    info.setOpenFlag(0);
                } else if (info.getOpenFlag() == 0) {
                    info.setOpenFlag(1);
                }
                // Only ids above zero go to the repository; zero and negative ids go through the
                // preference string.
                if (info.getId() > 0) {
                    TabRepository.update(info, null);
                } else {
                    saveOpenFlags();
                }
                NotificationProcessor.getInstance().getRegistry().loadTabs();
            }
        });
    }

    // Built-in tabs (negative ids) keep their open state as a ';'-separated id list in preferences.
    private void saveOpenFlags() {
        // Rebuilds the whole string from every row, so it always lists all currently open built-in
        // tabs; open ids -1 and -3 give "-1;-3;", trailing separator included.
        StringBuilder sb = new StringBuilder();
        for (TabInfo tabInfo : getData()) {
            if (tabInfo.getId() < 0 && tabInfo.getOpenFlag() == 1) {
                sb.append(tabInfo.getId()).append(";");
            }
        }
        MmkvHelper.getInstance().putString2("skey_tab_open_flag", sb.toString());
    }

    @Override
    protected int getItemViewTypeFor(TabInfo info, int viewType) {
        return 0;
    }
}
