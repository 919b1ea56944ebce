/*
 * Shows a bottom dialog for editing a tab: its name, a date offset, linked rule ids and names, app
 * package names, and a keyword list. create stores the tab and the result callback, then shows the
 * dialog. initView wires the chip adapters and click handlers, and ends with setTabInfoData, which
 * copies the tab's values into the select* fields and the views. The time, rule, app and keyword
 * pickers are each built once on first use, then reused, and write their results back into those
 * fields and chip lists. On confirm, the fields are written onto a copy of the tab, or onto a new
 * tab. Tabs with a negative id keep only their keyword list in MMKV, and all other tabs are saved
 * through TabRepository.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.text.CallbackDefaults;
import app.text.GsonUtils;
import app.text.MmkvHelper;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogTabConfigBinding;
import com.brisarex.magicnotice.ui.adapter.TabConfigTipAdapter;
import com.brisarex.magicnotice.ui.model.KeywordInfo;
import com.brisarex.magicnotice.ui.model.OptionModel;
import com.brisarex.magicnotice.ui.model.TabConfigTipInfo;
import com.brisarex.magicnotice.ui.model.TabInfo;

import app.repository.TabRepository;
import app.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

import option.SelectOption;

public class TabConfigDialog extends BaseBottomDialog<DialogTabConfigBinding> {
    /**
     * A value of -1 means no date limit. The time picker offers only -1, 0, 3 and 7.
     */
    private int selectOffset = -1;
    private TabConfigTipAdapter appTipAdapter;
    private TabConfigTipAdapter ruleTipAdapter;
    private TabConfigTipAdapter keywordAdapter;

    private SelectOptionsDialog timeOptionsDialog;
    private SelectRuleDialog selectRuleDialog;
    private SelectAppDialog selectAppDialog;
    private KeywordInputDialog keywordInputDialog;

    /**
     * These list fields are reassigned to the lists held by the TabInfo or returned by the
     * pickers. setTabInfoData does not fill selectRuleNameList, so that list holds names only
     * after the rule picker returns.
     */
    private List<Integer> selectRuleIdList = new ArrayList<>();
    private List<String> selectRuleNameList = new ArrayList<>();
    private List<String> selectPkgNameList = new ArrayList<>();
    private List<KeywordInfo> selectKeywordList = new ArrayList<>();

    private TabInfo mTabInfo;
    private TabConfigCallback mOnCallback;

    public interface TabConfigCallback {

        void onConfirm(TabInfo tabInfo);

        void onDelete(TabInfo tabInfo);
    }

    /**
     * The tab and callback are stored on the instance because initView, setTabInfoData and the
     * confirm and delete handlers all read them. A null tabInfo means a new tab is being created.
     */
    public static void create(Context context, TabInfo tabInfo, TabConfigCallback onCallback) {
        TabConfigDialog dialog = new TabConfigDialog();
        dialog.mTabInfo = tabInfo;
        dialog.mOnCallback = onCallback;
        dialog.show(context);
    }

    /**
     * Joins package names with commas and trims the trailing comma. For example, ["a.b","c.d"]
     * gives "a.b,c.d", and a null or empty list gives "".
     */
    private String getAppPkgs() {
        StringBuilder allIds = new StringBuilder();
        if (selectPkgNameList != null) {
            for (int i = 0; i < selectPkgNameList.size(); i++) {
                String item = selectPkgNameList.get(i);
                allIds.append(item).append(",");
            }
        }
        String temp = "";
        if (allIds.length() > 0) {
            temp = allIds.substring(0, allIds.length() - 1);
        }
        return temp;
    }

    /**
     * Joins rule ids the same way. For example, [3,12] gives "3,12", and no ids gives "".
     */
    private String getRuleIds() {
        StringBuilder allIds = new StringBuilder();
        if (selectRuleIdList != null) {
            for (int i = 0; i < selectRuleIdList.size(); i++) {
                String item = selectRuleIdList.get(i) + "";
                allIds.append(item).append(",");
            }
        }
        String temp = "";
        if (allIds.length() > 0) {
            temp = allIds.substring(0, allIds.length() - 1);
        }
        return temp;
    }

    /**
     * The whole keyword list, words and colours together, is stored as one JSON string on the tab.
     */
    private String getShowKeyWord() {
        return GsonUtils.toJson(selectKeywordList);
    }


    /**
     * Maps an offset to its label. Any value other than 0, 3 or 7 falls back to the "none" label,
     * so an offset of 5 would also show as none.
     */
    public static String getTipDate(int dayOffset) {
        String showTxt = ResourceStrings.getString(R.string.tab_tip_none);
        if (dayOffset == -1) {
            showTxt = ResourceStrings.getString(R.string.tab_tip_none);
        } else if (dayOffset == 0) {
            showTxt = ResourceStrings.getString(R.string.today);
        } else if (dayOffset == 3) {
            showTxt = ResourceStrings.getString(R.string.three_day);
        } else if (dayOffset == 7) {
            showTxt = ResourceStrings.getString(R.string.seven_day);
        }
        return showTxt;
    }

    /**
     * Does nothing for a new tab (mTabInfo null), leaving the views as the layout defines them.
     */
    private void setTabInfoData() {
        if (mTabInfo != null) {
            binding.etName.setText(mTabInfo.getTabName());
            selectOffset = mTabInfo.getRelationDateOffset();
            selectRuleIdList = mTabInfo.getRelationIdList();
            selectPkgNameList = mTabInfo.getRelationPkgList();
            // Rule chips are shown only for a tab with a positive id that already has relation
            // ids. The chip labels come from the tab's rule name list.
            if (mTabInfo.getRelationIds() != null && !TextUtils.isEmpty(mTabInfo.getRelationIds()) && mTabInfo.getId() > 0) {
                binding.rvRule.setVisibility(View.VISIBLE);
                ruleTipAdapter.addItems(buildRuleTipList(mTabInfo.getRuleNameList()), true);
            } else {
                binding.rvRule.setVisibility(View.GONE);
            }

            if (mTabInfo.getRelationPkgs() != null && !TextUtils.isEmpty(mTabInfo.getRelationPkgs()) && mTabInfo.getId() > 0) {
                binding.rvApp.setVisibility(View.VISIBLE);
                appTipAdapter.addItems(buildAppTipList(mTabInfo.getRelationPkgList()), true);
            } else {
                binding.rvApp.setVisibility(View.GONE);
            }

            // An empty keyword string hides the chips and shows the filter hint. Otherwise the tip
            // shows the keyword count and each keyword becomes a chip in its own colour.
            if (TextUtils.isEmpty(mTabInfo.getShowKeyWord())) {
                binding.rvKeyword.setVisibility(View.GONE);
                binding.tvKeywordTip.setText(R.string.keyword_filter_tip);
            } else {
                binding.rvKeyword.setVisibility(View.VISIBLE);
                selectKeywordList.clear();
                selectKeywordList.addAll(mTabInfo.getKeywordInfoList());
                binding.tvKeywordTip.setText(String.format(ResourceStrings.getString(R.string.select_keyword_count), selectKeywordList.size()));

                List<TabConfigTipInfo> showTipList = new ArrayList<>();
                for (KeywordInfo info : selectKeywordList) {
                    showTipList.add(new TabConfigTipInfo(info.getWord(), "", info.getColor()));
                }
                keywordAdapter.addItems(showTipList, true);
            }
            // Tabs with an id of 0 or less have their name, time, rule and app rows locked with
            // fixed tips. The keyword row stays clickable, which matches the confirm handler
            // saving only keywords for negative ids.
            if (mTabInfo.getId() <= 0) {
                binding.etName.setEnabled(false);
                binding.tvTimeTip.setText(R.string.tab_tip_none);
                binding.clTime.setClickable(false);
                binding.ivTimeMore.setVisibility(View.GONE);

                binding.tvRuleTip.setText(R.string.tab_tip_default);
                binding.clRule.setClickable(false);
                binding.ivRuleMore.setVisibility(View.GONE);

                binding.tvAppTip.setText(R.string.tab_tip_none);
                binding.clApp.setClickable(false);
                binding.ivAppMore.setVisibility(View.GONE);
            } else {
                binding.etName.setEnabled(true);
                binding.tvTimeTip.setText(getTipDate(mTabInfo.getRelationDateOffset()));
                binding.clTime.setClickable(true);
                binding.ivTimeMore.setVisibility(View.VISIBLE);

                binding.tvRuleTip.setText(R.string.select_add_tip);
                binding.clRule.setClickable(true);
                binding.ivRuleMore.setVisibility(View.VISIBLE);

                binding.tvAppTip.setText(R.string.select_add_tip);
                binding.clApp.setClickable(true);
                binding.ivAppMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picker and its callback are created only once. Each time it opens, it is handed the
     * current keyword list so earlier entries show again.
     */
    private void showKeywordInputDialog() {
        if (keywordInputDialog == null) {
            keywordInputDialog = new KeywordInputDialog();
            keywordInputDialog.setOnCallback(new KeywordInputDialog.KeywordResultCallback() {
                @Override
                public void onResult(List<KeywordInfo> keywordList) {
                    // Replaces the keyword list with the picker's result, so later saves serialize
                    // exactly what the picker returned.
                    selectKeywordList = keywordList;
                    if (keywordList.isEmpty()) {
                        binding.tvKeywordTip.setText(R.string.keyword_filter_tip);
                        binding.rvKeyword.setVisibility(View.GONE);
                    } else {
                        binding.tvKeywordTip.setText(String.format(ResourceStrings.getString(R.string.select_keyword_count), keywordList.size()));
                        binding.rvKeyword.setVisibility(View.VISIBLE);
                        List<TabConfigTipInfo> showTipList = new ArrayList<>();
                        for (KeywordInfo info : selectKeywordList) {
                            showTipList.add(new TabConfigTipInfo(info.getWord(), "", info.getColor()));
                        }
                        // Rebuilds the keyword chips from the new list, each chip keeping its
                        // keyword's colour.
                        keywordAdapter.addItems(showTipList, true);
                    }
                }
            });
        }
        keywordInputDialog.setHaveInputList(selectKeywordList);
        keywordInputDialog.show(getContext());
    }

    /**
     * Hands the current package list to the picker before showing it, so earlier choices appear
     * selected.
     */
    private void showSelectAppDialog() {
        if (selectAppDialog == null) {
            selectAppDialog = new SelectAppDialog(false);
            selectAppDialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                @Override
                public void onSelected(List<String> selectedPackageNameList, List<String> selectedNameList) {
                    // An empty result hides the app chips and restores the add hint. Otherwise the
                    // tip shows the count, for example 2 apps gives the select_add_count text with
                    // 2.
                    binding.rvApp.setVisibility(selectedPackageNameList.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.tvAppTip.setText(selectedPackageNameList.isEmpty() ? ResourceStrings.getString(R.string.select_add_tip) : String.format(ResourceStrings.getString(R.string.select_add_count), selectedPackageNameList.size()));
                    selectPkgNameList = selectedPackageNameList;
                    appTipAdapter.addItems(buildAppTipList(selectedPackageNameList), true);
                }
            });
        }
        selectAppDialog.setSelectedPackageNameList(selectPkgNameList);
        selectAppDialog.show(getContext());
    }

    /**
     * The rule picker stores both ids and names. Ids are saved as the comma string and names as
     * the tab's rule name list.
     */
    private void showSelectRuleDialog() {
        if (selectRuleDialog == null) {
            selectRuleDialog = new SelectRuleDialog(false);
            selectRuleDialog.setOnCallback(new SelectRuleDialog.SelectRuleCallback() {
                @Override
                public void onSelected(List<Integer> selectedIdList, List<String> selectedNameList) {
                    selectRuleIdList = selectedIdList;
                    selectRuleNameList = selectedNameList;
                    binding.rvRule.setVisibility(selectedIdList.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.tvRuleTip.setText(selectedIdList.isEmpty() ? ResourceStrings.getString(R.string.select_add_tip) : String.format(ResourceStrings.getString(R.string.select_add_count), selectedIdList.size()));
                    ruleTipAdapter.addItems(buildRuleTipList(selectRuleNameList), true);
                }
            });
        }
        selectRuleDialog.setSelectedIdList(selectRuleIdList);
        selectRuleDialog.show(getContext());
    }

    /**
     * Option values are the offsets as strings ("-1", "0", "3", "7") and are parsed back to int
     * when chosen.
     */
    private void showSelectTimeDialog() {
        if (timeOptionsDialog == null) {
            List<SelectOption> options = new ArrayList<>();
            options.add(new OptionModel(R.string.tab_tip_none, "-1"));
            options.add(new OptionModel(R.string.today, "0"));
            options.add(new OptionModel(R.string.three_day, "3"));
            options.add(new OptionModel(R.string.seven_day, "7"));
            timeOptionsDialog = new SelectOptionsDialog(options);
            timeOptionsDialog.setOnCallback(new SelectOptionsDialog.OptionSelectCallback() {
                @Override
                public void onResult(int pos, SelectOption option) {
                    String showDay = option.getValue();
                    selectOffset = ResourceStrings.parseInt(showDay);
                    binding.tvTimeTip.setText(getTipDate(selectOffset));
                }
            });
        }
        // Preselects the current offset, for example an offset of 3 becomes "3", which matches the
        // "three day" option.
        timeOptionsDialog.setSelectValue(String.valueOf(selectOffset));
        timeOptionsDialog.show(getContext());
    }

    /**
     * Labels each chip with the installed app name for the package and keeps the package name
     * alongside. A null list gives an empty list.
     */
    public List<TabConfigTipInfo> buildAppTipList(List<String> selectedList) {
        List<TabConfigTipInfo> showList = new ArrayList<>();
        if (selectedList == null) {
            return showList;
        }
        for (String pkg : selectedList) {
            String name = AppUtils.getAppName(pkg);
            showList.add(new TabConfigTipInfo(name, pkg));
        }
        return showList;
    }

    /**
     * Builds one text-only chip per rule name. A null list gives an empty list.
     */
    public List<TabConfigTipInfo> buildRuleTipList(List<String> selectList) {
        List<TabConfigTipInfo> showRuleList = new ArrayList<>();
        if (selectList == null) {
            return showRuleList;
        }
        for (String name : selectList) {
            showRuleList.add(new TabConfigTipInfo(name));
        }
        return showRuleList;
    }

    /**
     * The three adapters are created before setTabInfoData runs at the end, because it pushes
     * chips into them.
     */
    @Override
    public void initView() {
        ruleTipAdapter = new TabConfigTipAdapter(getContext());
        binding.rvRule.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.rvRule.setAdapter(ruleTipAdapter);

        appTipAdapter = new TabConfigTipAdapter(getContext());
        binding.rvApp.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.rvApp.setAdapter(appTipAdapter);

        keywordAdapter = new TabConfigTipAdapter(getContext());
        binding.rvKeyword.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.rvKeyword.setAdapter(keywordAdapter);

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabConfigDialog.this.close();
            }
        });
        // The delete button appears only for a stored tab with a positive id. The click handler
        // checks the same condition again.
        if (mTabInfo != null && mTabInfo.getId() > 0) {
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btnDelete.setVisibility(View.GONE);
        }
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabInfo != null && mTabInfo.getId() > 0) {
                    // On success the dialog closes and then onDelete is called. Errors are only
                    // printed and the dialog stays open.
                    TabRepository.deleteTab(mTabInfo, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            TabConfigDialog.this.close();
                            if (mOnCallback != null) {
                                mOnCallback.onDelete(mTabInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CallbackDefaults.printError(this, e);
                        }
                    });
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name is required for every save, including negative-id tabs, whose disabled
                // name field still holds the tab's name.
                if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                    ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.please_input_tab_name));
                    return;
                }
                TabInfo saveTabInfo;
                if (mTabInfo != null) {
                    // Changes are written to the object returned by copyNew() instead of mTabInfo.
                    // A brand-new tab starts with its open flag set to 1.
                    saveTabInfo = mTabInfo.copyNew();
                } else {
                    saveTabInfo = new TabInfo();
                    saveTabInfo.setOpenFlag(1);
                }

                // The keyword JSON is set before the branch, so both save paths store it.
                saveTabInfo.setShowKeyWord(getShowKeyWord());

                // Tabs with a negative id only keep their keyword config in local storage
                if (saveTabInfo.getId() < 0) {
                    // The key includes the id, for example id -2 gives
                    // "skey_tab_keyword_config_-2". The whole tab is stored as JSON under that
                    // key.
                    String key = "skey_tab_keyword_config_" + saveTabInfo.getId();
                    MmkvHelper.getInstance().putString2(key, GsonUtils.toJson(saveTabInfo));
                    TabConfigDialog.this.close();
                    if (mOnCallback != null) {
                        mOnCallback.onConfirm(saveTabInfo);
                    }
                } else {
                    // Only tabs with an id of 0 or more take the name, date offset, comma-joined
                    // rule ids, rule names and comma-joined packages from the dialog.
                    saveTabInfo.setTabName(binding.etName.getText().toString());
                    saveTabInfo.setRelationDateOffset(selectOffset);
                    saveTabInfo.setRelationIds(getRuleIds());
                    saveTabInfo.setRuleNameList(selectRuleNameList);
                    saveTabInfo.setRelationPkgs(getAppPkgs());

                    TabRepository.saveTab(saveTabInfo, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // A false result is treated as a duplicate name. A toast is shown and
                            // the dialog stays open for another try.
                            if (result) {
                                TabConfigDialog.this.close();
                                if (mOnCallback != null) {
                                    mOnCallback.onConfirm(saveTabInfo);
                                }
                            } else {
                                ToastManager.getInstance().showShortRes(R.string.duplicate_name_tips);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CallbackDefaults.printError(this, e);
                        }
                    });
                }
            }
        });
        // The time, rule, app and keyword rows each open their own picker. The time, rule and app
        // rows were made unclickable for tabs with an id of 0 or less.
        binding.clTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTimeDialog();
            }
        });
        binding.clRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectRuleDialog();
            }
        });

        binding.clApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectAppDialog();
            }
        });
        binding.clKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeywordInputDialog();
            }
        });

        // Runs last so the adapters and listeners already exist when the tab's values are loaded
        // into the views.
        setTabInfoData();
    }
}
