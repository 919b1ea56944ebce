/*
 * Lets the user pick launcher apps for an app condition and writes their package names back into
 * an AppConditionsModel. onInitData must run before initData, since the model it sets is read
 * there and by the app scan. getData loads the launcher-app list, which is sorted and kept in
 * ActivityStack.cache. showDataList then filters that list by the search text into the adapter and
 * merges every selected item into selectedListHelper. Taps flip an item's flag and update
 * selectedListHelper, and onResultData copies the helper's items into the model's package list.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.stack.ActivityStack;
import app.freeform.DiffList;
import app.text.CallbackDefaults;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.blankj.utilcode.util.Utils;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrAppBinding;
import com.brisarex.magicnotice.ui.adapter.AppSelectedAdapter;
import com.brisarex.magicnotice.ui.model.AppSelectedInfo;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class AppCRFragment extends BaseFragment<FragmentCrAppBinding> implements IConfigRule {

    private AppSelectedAdapter adapter;
    private AppConditionsModel appConditionsModel;
    /**
     * Holds the selection across searches, treating two entries as the same when their package
     * names match; onResultData reads its items.
     */
    private DiffList<AppSelectedInfo> selectedListHelper;

    /**
     * Uses the cached list when present; otherwise it scans launcher activities, caches the result
     * and shows it. search is null on the first load and the typed text afterwards.
     */
    private void getData(String search) {
        List<AppSelectedInfo> dataList = (List<AppSelectedInfo>) ActivityStack
                .cache.get("App_Cache");
        // An empty cached list counts as absent, so a scan that found no apps is repeated on every
        // call.
        if (dataList != null && dataList.size() != 0) {
            showDataList(dataList, search);
            return;
        }
        showLoading(false);
        // The callable builds one entry per launcher activity and marks it selected if its package
        // is already in the model. It then sorts the entries by label with a locale-aware Collator
        // before caching them.
        RxUtils.subscribe(new Callable<List<AppSelectedInfo>>() {
            @Override
            public List<AppSelectedInfo> call() throws Exception {
                PackageManager packageManager = Utils.getApp().getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                List<AppSelectedInfo> appList = new ArrayList<>();
                for (int i = 0; i < resolveInfoList.size(); i++) {
                    ResolveInfo resolveInfo = resolveInfoList.get(i);
                    AppSelectedInfo appSelectedInfo = new AppSelectedInfo();
                    appSelectedInfo.setName(resolveInfo.loadLabel(packageManager).toString());
                    appSelectedInfo.setIcon(resolveInfo.loadIcon(packageManager));
                    String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                    appSelectedInfo.setPackageName(packageName);
                    // An app with several launcher activities yields several entries sharing one
                    // package name.
                    appSelectedInfo.setSelected(appConditionsModel.getPackageNameList().contains(packageName));
                    appList.add(appSelectedInfo);
                }
                Collections.sort(appList, new Comparator<AppSelectedInfo>() {
                    @Override
                    public int compare(AppSelectedInfo o1, AppSelectedInfo o2) {
                        return Collator.getInstance(Locale.CANADA).compare(o1.getName(), o2.getName());
                    }
                });
                // The list is cached before it is returned, so later searches reuse it without
                // rescanning.
                ActivityStack.cache.put("App_Cache", appList);
                return appList;
            }
        }, new ResultCallback<List<AppSelectedInfo>>() {
            @Override
            public void onSuccess(List<AppSelectedInfo> value) {
                hideLoading();
                showDataList(value, search);
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    /**
     * On the first showing (no search yet) selected flags are refreshed from the model, because
     * cached items may still carry flags from an earlier session; a search keeps the taps made since.
     */
    private void showDataList(List<AppSelectedInfo> dataList, String search) {
        for (int i = 0; search == null && i < dataList.size(); i++) {
            AppSelectedInfo appSelectedInfo = dataList.get(i);
            appSelectedInfo.setSelected(appConditionsModel.getPackageNameList().contains(appSelectedInfo.getPackageName()));
        }
        // Selected entries are collected from the whole list, not just the matches, so a search
        // never drops a selection. For example, searching "ma" over Maps, Mail and a selected
        // Clock shows two rows but still merges Clock.
        List<AppSelectedInfo> filterSeleteds = new ArrayList<>();

       List<AppSelectedInfo> filterDataList = new ArrayList<>();

        if (dataList.size() > 0) {
            for (AppSelectedInfo appSelectedInfo : dataList) {
                // A null or empty search shows everything; otherwise matching is a
                // case-insensitive substring test on the label.
                if (TextUtils.isEmpty(search) || appSelectedInfo.getName().toLowerCase().contains(search.toLowerCase())) {
                    filterDataList.add(appSelectedInfo);
                }
                if (appSelectedInfo.isSelected()) {
                    filterSeleteds.add(appSelectedInfo);
                }
            }
        }

        adapter.addItems(filterDataList, true);
        selectedListHelper.mergeItems(filterSeleteds);

    }

    @Override
    protected void initData() {
        // The switch starts from the model's filter type, with separate tip strings for the on and
        // off states.
        binding.filterConfig.setConfig(appConditionsModel.isFilterType(),
                R.string.c_filter_tip_app_y, R.string.c_filter_tip_app_n);
        getData(null);
    }

    @Override
    protected void initView() {
        adapter = new AppSelectedAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(),
                DividerItemDecoration.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.line_linearlayout_divider));
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(adapter);

        selectedListHelper = new DiffList<>(false, new DiffList.SameChecker<AppSelectedInfo>() {
            @Override
            public boolean isSame(AppSelectedInfo item1, AppSelectedInfo item2) {
                return item1.getPackageName().equals(item2.getPackageName());
            }
        });

        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Flips the tapped item's flag and redraws that row. It then passes the item and
                // its new flag to selectedListHelper so the kept selection follows the tap.
                adapter.getData().get(position).setSelected(!adapter.getItem(position).isSelected());
                adapter.notifyItemChanged(position);
                selectedListHelper.updateItem(adapter.getData().get(position),
                        adapter.getItem(position).isSelected());
            }
        });

        binding.etAppSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns getData with the current text, and once the cache is filled
                // this only filters. A cleared box gives an empty string, which shows all apps but
                // keeps the flags the user set.
                String search = s.toString();
                getData(search);
            }
        });
    }

    @Override
    public void onInitData(Object data) {
        // Any other data type, including null, leaves the current model. A still-missing model is
        // replaced by a fresh one, so later code never sees null.
        if (data instanceof AppConditionsModel) {
            appConditionsModel = (AppConditionsModel) data;
        }
        if (appConditionsModel == null) {
            appConditionsModel = new AppConditionsModel();
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Object onResultData() {
        // The package list is rebuilt from scratch out of selectedListHelper's items, in the
        // helper's order, and the same model object is returned.
        appConditionsModel.setFilterType(binding.filterConfig.isChecked());
        appConditionsModel.getPackageNameList().clear();
        List<AppSelectedInfo> selecteds = selectedListHelper.getItems();
        for (int i = 0; i < selecteds.size(); i++) {
            appConditionsModel.getPackageNameList().add(selecteds.get(i).getPackageName());
        }
        return appConditionsModel;
    }

}
