/*
 * Lists text categories in a two-column grid and routes each tap: a group tap opens an edit
 * dialog, a count tap opens the category's text list, and a select tap posts the category as event
 * 8002 and closes the screen when it holds texts. loadGroups fetches the whole list and calls
 * addItems with true. It runs again after the dialog saves or deletes, on event 8003, and on the
 * first resume after a count tap. pendingClassifyId links onCountClick to onResume.
 */
package com.brisarex.magicnotice.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.repository.RandomTxtRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;
import app.toast.ToastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityRandomTxtGroupBinding;
import com.brisarex.magicnotice.ui.adapter.RandomTxtGroupAdapter;
import com.brisarex.magicnotice.ui.dialog.RandomGroupTxtDialog;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

import java.util.List;

@Route(path = "/app/activity/randomTxtGroup")
public class RandomTxtGroupActivity extends BaseActivity<ActivityRandomTxtGroupBinding> {

    private RandomTxtGroupAdapter adapter;
    /**
     * Set to a category id by a count tap; onResume reloads once and resets it to 0. Only a
     * positive id triggers that reload.
     */
    private int pendingClassifyId = 0;

    private void loadGroups() {
        // Fetches every category in one request; an error goes to CallbackDefaults.printError and
        // the grid keeps its current rows.
        RandomTxtRepository.getClassifyList(new ResultCallback<List<TxtClassifyInfo>>() {
            @Override
            public void onSuccess(List<TxtClassifyInfo> data) {
                adapter.addItems(data, true);
            }
            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    /**
     * The add button passes null here; both callbacks reload the grid so it shows the saved or
     * deleted state.
     */
    private void showGroupDialog(TxtClassifyInfo classifyInfo){
        RandomGroupTxtDialog randomGroupTxtDialog = new RandomGroupTxtDialog();
        randomGroupTxtDialog.setTxtClassifyInfo(classifyInfo).setOnCallback(new RandomGroupTxtDialog.GroupTxtCallback() {
            @Override
            public void onDeleted() {
                loadGroups();
            }

            @Override
            public void onSaved() {
                loadGroups();
            }
        }).show(this.getCtx());
    }

    @Override
    protected void initData() {
        loadGroups();
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.ctrl_fw_random_group_title));
        adapter = new RandomTxtGroupAdapter(this.getCtx());
        adapter.setOnGroupListener(new RandomTxtGroupAdapter.OnTxtGroupActionListener() {
            @Override
            public void onGroupClick(int position) {
                TxtClassifyInfo classifyInfo = adapter.getItem(position);
                showGroupDialog(classifyInfo);
            }
            @Override
            public void onCountClick(int position) {
                TxtClassifyInfo classifyInfo = adapter.getItem(position);
                Bundle           bundle      = new Bundle();
                // These keys match the extras the text list screen's injector reads.
                bundle.putString("classifyName", classifyInfo.getTitle());
                bundle.putInt("classifyId", classifyInfo.getId());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/randomTxt", bundle);
                // reload the groups when returning from the text list
                pendingClassifyId = classifyInfo.getId();
            }
            @Override
            public void onSelect(int position) {
                TxtClassifyInfo classifyInfo = adapter.getItem(position);
                // Only a category with at least one text can be picked; an empty one shows a toast
                // and the screen stays open.
                if(classifyInfo.getCount() > 0){
                    EventBusUtils.postEvent(new EventMessage<>(8002, classifyInfo));
                    // The event is posted before the screen closes.
                    finishAct();
                }else{
                    ToastManager.getInstance().showShortRes(R.string.ctrl_fw_txt_not_empty);
                }
            }
        });
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.setAdapter(adapter);
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroupDialog(null);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        if(msg.getCode() == 8003){
            loadGroups();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: a count tap on category 5 sets the flag to 5; returning here reloads and sets
        // it back to 0, so later resumes skip the reload.
        if(pendingClassifyId > 0){
            loadGroups();
            pendingClassifyId = 0;
        }
    }
}
