/*
 * Shows one category's texts in a paged list where a row tap toggles its selection, a delete tap
 * asks for confirmation and removes the row, and the bottom button opens a dialog for the
 * category. classifyName and classifyId arrive through injected extras, and classifyId picks which
 * texts are requested. pageIndex is shared by load-more, which raises it, the 8001 event, which
 * resets it to 1, and the request callbacks, which read it to choose the addItems flag or roll it
 * back on failure. The callbacks use adapter and binding, so initView must have set them up before
 * a response arrives.
 */
package com.brisarex.magicnotice.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.repository.RandomTxtRepository;
import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityRandomTxtBinding;
import com.brisarex.magicnotice.ui.adapter.RandomTxtAdapter;
import com.brisarex.magicnotice.ui.dialog.RandomTxtDialog;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@Route(path = "/app/activity/randomTxt")
public class RandomTxtActivity extends BaseActivity<ActivityRandomTxtBinding> {

    /**
     * 1-based page number; only page 1 makes onSuccess pass true to addItems.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request.
     */
    private int pageNum   = 20;

    /**
     * Stays "" when the extra is missing, giving a title with an empty name.
     */
    @Autowired
    String classifyName = "";
    /**
     * Stays 0 when the extra is missing and is then used as the category id as is.
     */
    @Autowired
    int classifyId = 0;
    private RandomTxtAdapter adapter;

    /**
     * Requests page pageIndex of pageNum items for classifyId; the result arrives later through
     * the callback.
     */
    private void loadTxtList() {
        RandomTxtRepository.getTxtList(classifyId, pageIndex, pageNum, new ResultCallback<List<RandomTxtInfo>>() {
            @Override
            public void onSuccess(List<RandomTxtInfo> data) {
                // The flag is true only for page 1, e.g. the first load or after the 8001 reset,
                // and false for load-more pages 2, 3 and so on.
                adapter.addItems(data, pageIndex == 1);
                binding.refreshLayout.finishLoadMore();
                // Only a null or empty page ends paging; a page shorter than 20 items leaves
                // load-more enabled.
                binding.refreshLayout.setNoMoreData(data == null || data.size() == 0);
            }
            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void showRandomDialog(View v){
        RandomTxtDialog randomTxtDialog = new RandomTxtDialog();
        randomTxtDialog.setClassifyId(classifyId).show(this.getCtx());
    }

    @Override
    protected void initData() {
        loadTxtList();
    }

    @Override
    protected void initView() {
        // The title string is formatted with classifyName.
        setTitleBar(String.format(getString(R.string.ctrl_fw_random_title),classifyName));
        adapter = new RandomTxtAdapter(this);
        adapter.setOnTxtClickListener(new RandomTxtAdapter.OnTxtClickListener() {
            @Override
            public void onTxtClick(int code) {
                new CommonDialog()
                        .setContent(getString(R.string.ctrl_fw_txt_delete_content))
                        .setLeftAction(getString(R.string.ctrl_fw_txt_delete_cancel))
                        .setAutoClose(true)
                        .setCommonAction(getString(R.string.ctrl_fw_txt_delete_confirm))
                        .setCommonActionColor(Color.parseColor("#E54D42"))
                        .setCommonActionListener(new CommonDialog.OnActionListener() {
                            @Override
                            public void onAction(CommonDialog dialog) {
                                // the item to delete is identified by its hash code
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    RandomTxtInfo info = adapter.getData().get(i);
                                    // The first item whose hash code matches is deleted and the
                                    // loop stops; if none matches nothing is removed.
                                    if (info.hashCode() == code) {
                                        adapter.removeItem(i);
                                        // The row leaves the list before the repository delete
                                        // runs, and no callback is passed for that delete.
                                        RandomTxtRepository.deleteTxt(info.getId(), null);
                                        break;
                                    }
                                }
                            }
                        }).show(getCtx());
            }
        });
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                RandomTxtInfo info = adapter.getData().get(position);
                // Flips the row's selection and redraws only that position.
                info.setSelected(!info.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before loading; the error callback lowers it again if the request fails.
                pageIndex++;
                loadTxtList();
            }
        });
        binding.mbNext.setOnClickListener(v->showRandomDialog(v));
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Event 8001 reloads from page 1.
        if(msg.getCode() == 8001){
            pageIndex = 1;
            loadTxtList();
        }
    }
}
