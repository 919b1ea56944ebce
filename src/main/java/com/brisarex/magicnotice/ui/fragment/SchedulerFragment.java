/*
 * Lists remind entries page by page, with pull-to-refresh, load-more, tap-to-edit and a button to
 * create an entry. Every load shares the page field: refresh and event 7003 set it to 1, load-more
 * increments it before calling getData, and a failed load-more decrements it again. getData
 * replaces the list for page 1 and appends any other page. A new entry is allowed while the list
 * is empty or the user is VIP; otherwise a dialog offers the host activity's payment flow.
 */
package com.brisarex.magicnotice.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentSchedulerBinding;
import com.brisarex.magicnotice.ui.MainActivity;
import com.brisarex.magicnotice.ui.adapter.SchedulerAdapter;
import com.brisarex.magicnotice.ui.model.RemindInfo;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.repository.RemindRepository;
import app.router.RouterHelper;
import pay.VipManager;

import java.util.List;

import pagestate.PageState;

/**
 * 定时提醒
 */
@Route(path = "/app/fragment/time")
public class SchedulerFragment extends BaseFragment<FragmentSchedulerBinding> {
    /**
     * Must be set before getData runs, because getData reads it both for the request and, when the
     * result arrives, to choose replace or append.
     */
    private int page = 1;//当前请求页数
    private SchedulerAdapter adapter;

    private void getData() {
        RemindRepository.getRemindPage(page, new ResultCallback<List<RemindInfo>>() {
            @Override
            public void onSuccess(List<RemindInfo> remindInfos) {
                // Page 1 replaces the list; any other page appends. An empty later page passes
                // true to setNoMoreData.
                if (page == 1) {
                    adapter.getData().clear();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.setNoMoreData(remindInfos.isEmpty());
                }
                adapter.getData().addAll(remindInfos);
                adapter.notifyDataSetChanged();
                binding.pageViewResult.setPageState(adapter.getItemCount() == 0 ? PageState.empty() : PageState.content());
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
                // A failed later page steps page back, so the next load-more asks for it again.
                // For example, if page 3 fails, page returns to 2 and the next pull-up requests
                // page 3. A failure on page 1 keeps page at 1, and neither case changes the page
                // state.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load requests page 1, the field's starting value.
        getData();
    }

    @Override
    protected void initView() {
        binding.tvTitle.getPaint().setFakeBoldText(true);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getCtx()));
        adapter = new SchedulerAdapter(getCtx());
        binding.rvList.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                RemindInfo remindInfo = adapter.getItem(position);
                // Passes the tapped entry's id under "remindId" to the route that the new-entry
                // button opens without a bundle.
                bundle.putInt("remindId", remindInfo.getId());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/makeScheduler", bundle);
            }
        });

        binding.fabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddScheduler()) {
                    RouterHelper.getInstance().navigateToPath("/app/activity/makeScheduler");
                }
            }
        });
    }

    private boolean canAddScheduler() {
        // Only entries in loaded pages are counted. With none, any user may add one; with one or
        // more, a non-VIP user gets the limit dialog and false.
        if (adapter.getData().size() < 1) {
            return true;
        }
        if (VipManager.getInstance().isVip()) {
            return true;
        }
        CommonDialog.newInstance()
                .setTitle(getString(R.string.debug_reach_limit))
                .setContent(getString(R.string.debug_upgrade_vip))
                .setCommonAction(getString(R.string.dialog_common_go_vip))
                .setCommonActionListener(new CommonDialog.OnActionListener() {
                    @Override
                    public void onAction(CommonDialog dialog) {
                        // The pay action works only when the host activity is MainActivity; under
                        // any other host the button does nothing.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).toPay();
                        }
                    }
                })
                .show(getContext());
        return false;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == 7003) {
            page = 1;
            getData();
        }
    }
}
