/*
 * Bottom sheet that lists launcher apps with a search box and lets the user pick one app, or
 * several when built with isSingle false. The app list is loaded once through RxUtils, sorted by
 * label and kept in ActivityStack.cache under App_Cache, so later openings and every search reuse
 * it. selectedPackageNameList carries the current choice across searches: showDataList copies it
 * into each item's selected flag, and item clicks rebuild it from selectedListHelper. Confirm
 * returns the chosen package names and labels through SelectionCallback, while the all button
 * clears the visible selection and returns two empty lists.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.freeform.DiffList;
import app.stack.ActivityStack;
import app.text.CallbackDefaults;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.blankj.utilcode.util.Utils;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSelectAppBinding;
import com.brisarex.magicnotice.ui.adapter.AppSelectedAdapter;
import com.brisarex.magicnotice.ui.model.AppSelectedInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class SelectAppDialog extends BaseBottomDialog<DialogSelectAppBinding> {
    /**
     * Package names of the chosen apps. It is seeded by setSelectedPackageNameList before showing
     * and rebuilt after each click, and it decides which items are flagged whenever the list is
     * redrawn.
     */
    private List<String> selectedPackageNameList = new ArrayList<>();
    /**
     * Holds the selected items; two items count as the same when their package names are equal,
     * and it is created with the single-choice flag.
     */
    private DiffList<AppSelectedInfo> selectedListHelper;
    private AppSelectedAdapter adapter;
    private SelectionCallback onCallback;
    /**
     * True by default; in that mode clicking another app clears the app chosen before.
     */
    private boolean isSingle = true;

    public interface SelectionCallback {

        void onSelected(List<String> packageNameList, List<String> nameList);
    }

    public SelectAppDialog() {
        this.isSingle = true;
    }

    public SelectAppDialog(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void setOnCallback(SelectionCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list do not
     * reach the dialog; a null argument throws from addAll.
     */
    public void setSelectedPackageNameList(List<String> selectedPackageNameList) {
        this.selectedPackageNameList.clear();
        this.selectedPackageNameList.addAll(selectedPackageNameList);
    }

    @Override
    public void initView() {

        adapter = new AppSelectedAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_select_app));
        binding.rvList.addItemDecoration(itemDecoration);
        binding.rvList.setAdapter(adapter);
        // Created before getData runs at the end of initView, because showDataList merges the
        // selected items into it.
        selectedListHelper = new DiffList<>(isSingle, new DiffList.SameChecker<AppSelectedInfo>() {
            @Override
            public boolean isSame(AppSelectedInfo item1, AppSelectedInfo item2) {
                return item1.getPackageName().equals(item2.getPackageName());
            }
        });

        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Walks every visible row: the clicked row flips its flag and is reported to the
                // helper, while in single mode any other selected row is cleared. The cleared rows
                // are not reported to the helper, so the rebuild below checks each flag again.
                for (int index = 0; index < adapter.getItemCount(); index++) {
                    AppSelectedInfo appMsg = adapter.getItem(index);
                    if (index == position) {
                        appMsg.setSelected(!appMsg.isSelected());
                        adapter.notifyItemChanged(index);
                        selectedListHelper.updateItem(appMsg, appMsg.isSelected());
                    } else if (isSingle && appMsg.isSelected()) {
                        //单选模式下
                        appMsg.setSelected(false);
                        adapter.notifyItemChanged(index);
                    }
                }

                // Rebuilt only from helper items still flagged as selected; for example, in single
                // mode, after clicking B while A was chosen, A's flag is false, so only B's
                // package remains.
                selectedPackageNameList.clear();
                for (int index = 0; index < selectedListHelper.getItems().size(); index++) {
                    AppSelectedInfo appMsg = selectedListHelper.getItems().get(index);
                    if (appMsg.isSelected()) {
                        selectedPackageNameList.add(appMsg.getPackageName());
                    }
                }


            }
        });


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads with the new keyword; once the cache is filled, this only
                // filters the list in memory.
                String keyWord = s.toString();

                getData(keyWord);
            }


        });

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every visible flag, then closes and reports empty lists, leaving
                // selectedPackageNameList and the helper as they were.
                for (int index = 0; index < adapter.getItemCount(); index++) {
                    AppSelectedInfo item = adapter.getItem(index);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        adapter.notifyItemChanged(index);
                    }
                }
                close();
                if (onCallback != null) {
                    onCallback.onSelected(new ArrayList<String>(), new ArrayList<String>());
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first; the lists are then built from the helper's items that are still
                // flagged, in the helper's order.
                close();
                if (onCallback != null) {
                    ArrayList<String> pkNameList = new ArrayList<>();
                    ArrayList<String> nameList = new ArrayList<>();

                    getNameList(pkNameList, nameList);

                    onCallback.onSelected(pkNameList, nameList);
                }
            }
        });
        // The first load has no keyword, so every app is shown.
        getData(null);
    }

    /**
     * Uses the cached app list when there is one; an empty cached list counts as missing.
     * Otherwise it shows the progress bar, queries every activity with the launcher category,
     * makes one entry per activity with its label, icon and package, sorts the entries by label
     * and caches them before showing them.
     */
    private void getData(String filterKeyword) {
        Object cacheObj = ActivityStack.cache.get("App_Cache");
        List<AppSelectedInfo> cacheList = (List<AppSelectedInfo>) cacheObj;
        if (cacheList == null || cacheList.size() == 0) {
            //缓存为空,加载数据
            binding.pbLoading.setVisibility(View.VISIBLE);
            RxUtils.subscribe(new Callable<List<AppSelectedInfo>>() {
                @Override
                public List<AppSelectedInfo> call() throws Exception {
                    PackageManager pm = Utils.getApp().getPackageManager();
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    List<ResolveInfo> appInfos = pm.queryIntentActivities(mainIntent, 0);
                    List<AppSelectedInfo> appInfoList = new ArrayList<>();
                    for (int index = 0; index < appInfos.size(); index++) {
                        ResolveInfo resolveInfo = appInfos.get(index);
                        AppSelectedInfo appMsg = new AppSelectedInfo();
                        appMsg.setName(resolveInfo.loadLabel(pm).toString());
                        appMsg.setIcon(resolveInfo.loadIcon(pm));
                        appMsg.setPackageName(resolveInfo.activityInfo.applicationInfo.packageName);
                        appInfoList.add(appMsg);
                    }
                    Collections.sort(appInfoList, new Comparator<AppSelectedInfo>() {
                        @Override
                        public int compare(AppSelectedInfo o1, AppSelectedInfo o2) {
                            // The Collator compares labels in a locale-aware way instead of by raw
                            // character codes.
                            return Collator.getInstance(Locale.CANADA).compare(o1.getName(), o2.getName());
                        }
                    });
                    // Stored before returning, so later calls, including each search keystroke,
                    // skip the package query.
                    ActivityStack.cache.put("App_Cache", appInfoList);
                    return appInfoList;
                }
            }, new ResultCallback<List<AppSelectedInfo>>() {
                @Override
                public void onSuccess(List<AppSelectedInfo> appMsgList) {
                    binding.pbLoading.setVisibility(View.GONE);
                    //显示数据
                    showDataList(appMsgList, filterKeyword);
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure the error is only printed; the progress bar stays visible and no
                    // list is shown.
                    CallbackDefaults.printError(this, throwable);
                }
            });

        } else {
            showDataList(cacheList, filterKeyword);
        }
    }

    /**
     * 同步选中状态，并显示按关键字过滤后的应用列表
     */
    private void showDataList(List<AppSelectedInfo> infoList, String filterKeyword) {

        List<AppSelectedInfo> selectedList = new ArrayList<>();

        // Flags are set on the shared cached objects across the whole list, not only the filtered
        // part, so an app chosen earlier stays checked after the search text changes.
        for (int index = 0; index < infoList.size(); index++) {
            AppSelectedInfo appMsg = infoList.get(index);
            if (selectedPackageNameList != null) {
                appMsg.setSelected(selectedPackageNameList.contains(appMsg.getPackageName()));
            }
            if (appMsg.isSelected()) {
                selectedList.add(appMsg);
            }
        }

        List<AppSelectedInfo> filterList = new ArrayList<>();
        if (infoList.size() > 0) {
            for (AppSelectedInfo item : infoList) {
                // A null or empty keyword keeps every app; otherwise the keyword must appear in
                // the label, ignoring case, so "mail" matches "Gmail".
                if (TextUtils.isEmpty(filterKeyword) || item.getName().toLowerCase().contains(filterKeyword.toLowerCase())) {
                    filterList.add(item);
                }
            }

        }

        adapter.addItems(filterList, true);

        // The adapter shows only the filtered rows, but the helper receives every selected app,
        // including apps hidden by the keyword.
        selectedListHelper.mergeItems(selectedList);
    }

    /**
     * 获取选中的名称和包名
     */
    private void getNameList(List<String> packageNameList, List<String> nameList) {
        // Reads only the helper and keeps the items still flagged, so the result follows the
        // clicks made in this dialog.
        List<AppSelectedInfo> selectedList = selectedListHelper.getItems();
        for (int index = 0; index < selectedList.size(); index++) {
            AppSelectedInfo appMsg = selectedList.get(index);
            if (appMsg.isSelected()) {
                packageNameList.add(appMsg.getPackageName());
                nameList.add(appMsg.getName());
            }
        }
    }
}
