/*
 * Shows one tab of stored notifications as a paged list, built from the TabInfo passed in the
 * arguments and kept across state saves. Pull-to-refresh and load-more both go through
 * loadNotifications. It picks a repository query by tab id and an anchor id taken from the first
 * or last adapter item, merges the returned page into the adapter, and updates the refresh layout
 * and page state. The first load waits for the first onResume. Event-bus messages later reload the
 * list or change or remove single items, and a floating button appears after scrolling past the
 * sixth row to jump back to the top.
 */
package com.brisarex.magicnotice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentIndexItemBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.db.model.Page;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.model.TabInfo;

import app.repository.NotificationRepository;
import app.toast.ToastManager;
import click.ThrottledClickListener;
import header.ResettableRefreshHeader;
import pagestate.PageState;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页子页面
 */
public class IndexItemFragment extends BaseFragment<FragmentIndexItemBinding> {

    /**
     * Set after the first full load in onResume, so later resumes do not reload and updateTabInfo
     * reloads only once the list has been shown.
     */
    private boolean loaded = false;
    private TabInfo tabInfo;
    /**
     * Its first and last items supply the anchor ids for refresh and load-more queries, so its
     * order has to follow the order the repository pages come back in.
     */
    private NotificationAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Stores the tab under "tabInfo", the key initView reads back; onSaveInstanceState uses the
     * same key.
     */
    public static IndexItemFragment newInstance(TabInfo tabInfo) {
        IndexItemFragment fragment = new IndexItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabInfo", tabInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取通知列表数据
     *
     * @param isRefresh 是否下拉刷新数据
     * @param isReset   是否在刷新前进行数据重置
     */
    private void loadNotifications(boolean isRefresh, boolean isReset) {
        // One callback serves whichever of the six repository calls below runs; isRefresh and
        // isReset are captured so the page is merged the way it was requested.
        ResultCallback<Page<NotificationData>> callback = new ResultCallback<Page<NotificationData>>() {
            @Override
            public void onSuccess(Page<NotificationData> dataPage) {
                int dataCount = dataPage.getCount();
                if (isRefresh) {
                    // A reset drops every held item and shows the returned page as is, then posts
                    // event 1002 like the incremental branch.
                    if (isReset) {
                        //重新加载全部记录
                        adapter.getData().clear();
                        adapter.addItems(dataPage.getDataList(), true);
                        EventBusUtils.postEvent(new EventMessage<>(1002));
                    } else if (dataCount > 0) {
                        //新增记录插入到顶部
                        adapter.getData().addAll(0, dataPage.getDataList());
                        adapter.notifyItemRangeInserted(0, dataCount);
                        // The list is capped at 50 rows: for example 45 rows plus 10 new gives 55,
                        // so index 50 is removed five times and rows 50 to 54 are reported removed
                        // in one notify call.
                        if (adapter.getData().size() > 50) {
                            //删除超过50条的数据
                            int removeCnt = 0;
                            while (50 < adapter.getItemCount()) {
                                adapter.getData().remove(50);
                                removeCnt++;
                            }
                            adapter.notifyItemRangeRemoved(50, removeCnt);
                        }
                        EventBusUtils.postEvent(new EventMessage<>(1002));
                    }
                    binding.refreshLayout.finishRefresh();
                    // Any refresh turns load-more back on, in case an earlier empty page had set
                    // no-more-data.
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    //加载更多
                    binding.refreshLayout.finishLoadMore();
                    // A non-empty page is handed to setData; an empty page sets no-more-data so
                    // the footer stops requesting.
                    if (dataCount > 0) {
                        adapter.setData(dataPage.getDataList());
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        //已无更多数据
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
                // After every success, an empty adapter shows the empty state. On error the
                // spinner is stopped and the state is set the same way.
                binding.pageViewResult.setPageState(adapter.getItemCount() == 0 ? PageState.empty() : PageState.content());
            }

            @Override
            public void onError(Throwable throwable) {
                // Held rows are left untouched; passing false marks the refresh or load as failed.
                CallbackDefaults.printError(this, throwable);
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
                binding.pageViewResult.setPageState(adapter.getItemCount() == 0 ? PageState.empty() : PageState.content());
            }
        };

        // Incremental refresh anchors at the first item's id, or 0 when the list is empty, and
        // asks for up to 20 records. Tab ids -2 and -1 have their own repository calls; any other
        // id also passes the TabInfo.
        if (isRefresh && !isReset) {
            int topId = 0;
            if (adapter.getItemCount() > 0) {
                NotificationData data = adapter.getItem(0);
                topId = data.getId();
            }
            if (-2 == tabInfo.getId()) {
                NotificationRepository.loadOlderPage(topId, 20, callback);
            } else if (-1 == tabInfo.getId()) {
                NotificationRepository.loadNewerPage(topId, 20, callback);
            } else {
                NotificationRepository.loadTabPage(topId, 20, tabInfo, callback);
            }
        } else {
            // Load-more and reset share this branch; a reset, or an empty list, uses
            // Integer.MAX_VALUE instead of the last item's id as the anchor.
            int bottomId = Integer.MAX_VALUE;
            if (!isReset && adapter.getItemCount() > 0) {
                NotificationData data = adapter.getItem(adapter.getItemCount() - 1);
                bottomId = data.getId();
            }

            if (-2 == tabInfo.getId()) {
                NotificationRepository.loadLatestPage(bottomId, 20, callback);
            } else if (-1 == tabInfo.getId()) {
                NotificationRepository.loadTopPage(bottomId, 20, callback);
            } else {
                NotificationRepository.loadTabPageLatest(bottomId, 20, tabInfo, callback);
            }
        }

    }


    /**
     * Gives the adapter the tab's keyword list only when the tab has a non-empty display keyword,
     * otherwise an empty list. It returns early until both the tab and the adapter exist.
     */
    private void updateKeywords() {
        if (tabInfo == null || adapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(tabInfo.getShowKeyWord())) {
            adapter.setKeywords(tabInfo.getKeywordInfoList());
        } else {
            adapter.setKeywords(new ArrayList<>());
        }
    }

    @Override
    protected void initView() {
        // A missing or non-TabInfo argument leaves tabInfo unchanged.
        Serializable tab = getArguments().getSerializable("tabInfo");
        if (tab instanceof TabInfo) {
            this.tabInfo = (TabInfo) tab;
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshHeader header = refreshLayout.getRefreshHeader();
                // A pull counts as a reset only when the header is a ResettableRefreshHeader
                // reporting needReset; any other header gives an incremental refresh.
                boolean needReset = false;
                if (header instanceof ResettableRefreshHeader) {
                    ResettableRefreshHeader resettableHeader = (ResettableRefreshHeader) header;
                    needReset = resettableHeader.needReset();
                }
                loadNotifications(true, needReset);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多时不用刷新
                loadNotifications(false, false);
            }
        });

        RefreshHeader refreshHeader = binding.refreshLayout.getRefreshHeader();
        if (refreshHeader instanceof ResettableRefreshHeader) {
            ResettableRefreshHeader resettableHeader = (ResettableRefreshHeader) refreshHeader;
            resettableHeader.setTexts(
                    R.string.index_item_refresh_pull_down,
                    R.string.index_item_refresh_loosen_reset,
                    R.string.index_item_refresh_loading);
        }

        // The adapter must exist before updateKeywords, which does nothing without it.
        adapter = new NotificationAdapter(getCtx());
        updateKeywords();

        layoutManager = new LinearLayoutManager(getCtx(), LinearLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getCtx(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider_recycler_callback_log));
        binding.rvList.addItemDecoration(dividerItemDecoration);
        binding.rvList.setAdapter(adapter);

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                // The button shows once the first visible row is past index 5. The GONE check
                // keeps the scale-in, from zero to full size around its centre over 200 ms, from
                // restarting on every scroll callback.
                if (firstVisibleItemPos > 5) {
                    if (binding.fabTop.getVisibility() == View.GONE) {
                        binding.fabTop.setVisibility(View.VISIBLE);
                        ScaleAnimation scaleAnimation = new ScaleAnimation(
                                0, 1.0f, 0, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(200);
                        binding.fabTop.startAnimation(scaleAnimation);
                    }
                } else {
                    binding.fabTop.clearAnimation();
                    binding.fabTop.setVisibility(View.GONE);
                }
            }
        });

        // The throttled listener limits how often repeated taps trigger the jump to the top.
        binding.fabTop.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                binding.rvList.scrollToPosition(0);
            }
        });

    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Code 4002 reloads the whole list the same way as the first load.
        if (eventMessage.getCode() == 4002) {
            loadNotifications(true, true);
        } else if (eventMessage.getCode() == 1004) {
            if (tabInfo == null) {
                return;
            }
            NotificationData data = (NotificationData) eventMessage.getData();
            if (data == null) {
                return;
            }
            // Tab -1 inserts the item at the top when its lock value is 1 and removes it by id
            // otherwise. The scroll is posted so it runs after the insert has been laid out.
            if (-1 == tabInfo.getId()) {
                //锁定的通知加入列表，解除锁定的移出列表
                if (data.getLock() == 1) {
                    adapter.insertItem(0, data);
                    binding.rvList.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.rvList.smoothScrollToPosition(0);
                        }
                    });
                } else {
                    int index = adapter.indexOfId(data.getId());
                    if (index >= 0) {
                        adapter.removeItem(index);
                    }
                }
            } else {
                // Other tabs only copy the new lock value onto the item they hold with the same id
                // and redraw that row.
                int index = adapter.indexOfId(data.getId());
                if (index >= 0) {
                    NotificationData dataOld = adapter.getItem(index);
                    dataOld.setLock(data.getLock());
                    adapter.notifyItemChanged(index);
                }
            }
        } else if (eventMessage.getCode() == 1005) {
            NotificationData data = (NotificationData) eventMessage.getData();
            if (data == null) {
                return;
            }
            // Only a list that holds the id removes the row, deletes the record through the
            // repository with no callback, and shows the toast.
            int index = adapter.indexOfId(data.getId());
            if (index >= 0) {
                adapter.removeItem(index);
                //同时删除该通知
                NotificationRepository.deleteNotification(data.getId(), null);
                ToastManager.getInstance().showLongRes(R.string.debug_delete_success);
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is deferred to the first resume; loaded then stays true, so returning to
        // the tab does not reload it.
        if (!loaded) {
            loadNotifications(true, true);
            loaded = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存tabInfo，重建页面时恢复
        outState.putSerializable("tabInfo", tabInfo);
    }

    @Override
    protected void reSavedInstanceState(Bundle savedInstanceState) {
        super.reSavedInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState stored, replacing tabInfo only when a TabInfo is
            // found.
            Serializable serializable = savedInstanceState.getSerializable("tabInfo");
            if (serializable instanceof TabInfo) {
                this.tabInfo = (TabInfo) serializable;
            }
        }
    }

    public void updateTabInfo(TabInfo newTabInfo) {
        if (this.tabInfo == null || newTabInfo == null) {
            return;
        }
        // A new tab is taken only when it has the same id but a different relation. Keywords
        // update at once, and the list reloads only if it was already loaded; otherwise the first
        // onResume loads it with the new tab.
        if ((this.tabInfo.getId() == newTabInfo.getId()) &&
                !this.tabInfo.isSameRelation(newTabInfo)) {
            this.tabInfo = newTabInfo;
            updateKeywords();
            if (loaded) {
                loadNotifications(true, true);
            }
        }
    }
}
