package com.brisarex.magicnotice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.repository.NotificationRepository;
import app.repository.TabRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentIndexBinding;
import com.brisarex.magicnotice.db.model.CountInfo;
import com.brisarex.magicnotice.ui.dialog.DeleteNoticeDialog;
import com.brisarex.magicnotice.ui.model.TabInfo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：通知记录，每个打开的标签页一个 IndexItemFragment
 */
@Route(path = "/app/fragment/index")
public class IndexFragment extends BaseFragment<FragmentIndexBinding> {
    /**
     * 页面 id 由标签 id 偏移得到：固定标签 -2、-1 不能用作 RecyclerView.NO_ID(-1)
     */
    private static final long ID_OFFSET = 3;

    private final List<TabInfo> tabInfoList = new ArrayList<>();
    private FragmentStateAdapter pagerAdapter;

    @Override
    protected void initView() {
        binding.tvTitle.getPaint().setFakeBoldText(true);
        binding.flSearch.setOnClickListener(v -> RouterHelper.getInstance().navigateToPath("/app/activity/search"));
        binding.flCleanData.setOnClickListener(v -> new DeleteNoticeDialog().show(getCtx()));
        binding.llTabSet.setOnClickListener(v -> RouterHelper.getInstance().navigateToPath("/app/activity/tabConfig"));
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return IndexItemFragment.newInstance(tabInfoList.get(position));
            }

            @Override
            public int getItemCount() {
                return tabInfoList.size();
            }

            @Override
            public long getItemId(int position) {
                return tabInfoList.get(position).getId() + ID_OFFSET;
            }

            @Override
            public boolean containsItem(long itemId) {
                for (TabInfo tabInfo : tabInfoList) {
                    if (tabInfo.getId() + ID_OFFSET == itemId) {
                        return true;
                    }
                }
                return false;
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.bindViewPager2(binding.viewPager, tabInfoList);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到首页重新读取标签（标签管理页改动后生效）
        loadTabs();
    }

    /**
     * 读取打开的标签；标签未变的页面只更新 tabInfo，增删的标签重建页面
     */
    private void loadTabs() {
        TabRepository.getTabs(new ResultCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> tabs) {
                if (!isFragmentEnable()) {
                    return;
                }
                tabInfoList.clear();
                for (TabInfo tab : tabs) {
                    if (tab.getOpenFlag() == 1) {
                        tabInfoList.add(tab);
                    }
                }
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof IndexItemFragment) {
                        for (TabInfo tab : tabInfoList) {
                            ((IndexItemFragment) fragment).updateTabInfo(tab);
                        }
                    }
                }
                pagerAdapter.notifyDataSetChanged();
                loadCounts();
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    /**
     * 通知总数和每个标签的未读数
     */
    private void loadCounts() {
        NotificationRepository.getCounts(new ResultCallback<CountInfo>() {
            @Override
            public void onSuccess(CountInfo countInfo) {
                if (isFragmentEnable()) {
                    binding.tvNoticeCount.setText(String.format(getString(R.string.index_tip_count), countInfo.getNotificationCountStr()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
        NotificationRepository.fillNotReadCounts(new ArrayList<>(tabInfoList), new ResultCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> tabs) {
                if (!isFragmentEnable()) {
                    return;
                }
                for (int i = 0; i < tabs.size(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    if (tab == null || tab.getCustomView() == null) {
                        continue;
                    }
                    int count = tabs.get(i).getNotReadCount();
                    TextView tvPoint = tab.getCustomView().findViewById(R.id.tab_tv_point);
                    tvPoint.setText(String.valueOf(count));
                    tvPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        int code = eventMessage.getCode();
        if (code == 3001) {
            // 通知监听权限：绿色运行中，红色未运行
            boolean granted = Boolean.TRUE.equals(eventMessage.getData());
            binding.ivRunStatus.setImageResource(granted ? android.R.drawable.presence_online
                    : android.R.drawable.presence_busy);
        } else if (code == 1001 || code == 1002) {
            loadCounts();
        } else if (code == 8004) {
            loadTabs();
        }
    }
}
