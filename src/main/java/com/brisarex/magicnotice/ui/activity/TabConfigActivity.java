/*
 * Shows the configured tabs in a list where the user can add, edit or reorder them. Tapping the
 * button or a row opens TabConfigDialog, and this activity receives its onConfirm and onDelete
 * callbacks. Dragging reorders the adapter's list in place. A main-looper handler debounces the
 * drags, so the new order is saved once as a semicolon-joined id string under "skey_sort_tab_ids".
 * Every dialog confirm or delete reloads both this list and the tab registry of
 * NotificationProcessor.
 */
package com.brisarex.magicnotice.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.CallbackDefaults;
import app.text.MmkvHelper;
import app.text.ResultCallback;

import app.notice.filter.NotificationProcessor;

import app.repository.TabRepository;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityTabConfigBinding;
import com.brisarex.magicnotice.ui.adapter.TabConfigAdapter;
import com.brisarex.magicnotice.ui.dialog.TabConfigDialog;
import com.brisarex.magicnotice.ui.model.TabInfo;
import com.brisarex.magicnotice.ui.view.DefaultItemTouchHelperCallback;
import com.brisarex.magicnotice.ui.view.ItemTouchCallbackDefaults;

import java.util.Collections;
import java.util.List;

@Route(path = "/app/activity/tabConfig")
public class TabConfigActivity extends BaseActivity<ActivityTabConfigBinding> implements TabConfigDialog.TabConfigCallback {

    /**
     * Built in initView. loadTabs fills it, onMove reorders its data list in place, and
     * saveSortOrder reads that list back.
     */
    private TabConfigAdapter adapter;

    /**
     * Works as a debounce: each onMove cancels any pending message 1000 and reposts it 500 ms
     * later. Three moves 100 ms apart therefore produce a single save, 500 ms after the third
     * move.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                // Saves before the full rebind, so the stored id order matches what the rows then
                // show.
                saveSortOrder();

                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fetches the tabs through TabRepository and hands them to the adapter. It runs on start and
     * again after every dialog confirm or delete, so dialog edits appear here.
     */
    private void loadTabs() {
        TabRepository.getTabs(new ResultCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> data) {
                adapter.addItems(data, true);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only logged, and the list keeps its current contents.
                CallbackDefaults.printError(this, e);
            }
        });
    }

    /**
     * Writes the ids in list order, each followed by ";". Ids 3, 1, 2 become "3;1;2;", and an
     * empty list stores an empty string.
     */
    private void saveSortOrder() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            stringBuilder.append(adapter.getData().get(i).getId()).append(";");
        }
        MmkvHelper.getInstance().putString2("skey_sort_tab_ids", stringBuilder.toString());
    }

    @Override
    protected void initData() {
        loadTabs();
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.tab_config_title));

        adapter = new TabConfigAdapter(this.getCtx());
        binding.rvList.setLayoutManager(new LinearLayoutManager(this.getCtx()));
        binding.rvList.setAdapter(adapter);

        binding.fabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null where an item click passes the tapped TabInfo.
                TabConfigDialog.create(getCtx(), null, TabConfigActivity.this);
            }
        });

        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                TabConfigDialog.create(getCtx(), adapter.getItem(position), TabConfigActivity.this);
            }
        });
        //拖拽
        ItemTouchHelper helper = new ItemTouchHelper(new DefaultItemTouchHelperCallback(new DefaultItemTouchHelperCallback.OnItemTouchCallbackListener() {
            @Override
            public boolean currentPositionLongPressEnabled(int position) {
                // Rows whose view type is -1000 or -2000 can never be picked up by a long press.
                return adapter.getItemViewType(position) != -1000 && adapter.getItemViewType(position) != -2000;
            }

            // Swapping neighbours step by step shifts every row between the two positions by one,
            // which matches removing and reinserting the row. For example, moving 1 to 3 in
            // [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B].
            @Override
            public boolean onMove(int srcPosition, int targetPosition) {
                // 交换数据
                if (srcPosition < targetPosition) {
                    for (int i = srcPosition; i < targetPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = srcPosition; i > targetPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }

                // Only the moved row is animated here; the full rebind waits for the debounced
                // message.
                adapter.notifyItemMoved(srcPosition, targetPosition);

                // Restarts the 500 ms save timer on every step of a drag.
                handler.removeMessages(1000);
                handler.sendEmptyMessageDelayed(1000,500);

                return true;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                // The remaining callbacks defer to ItemTouchCallbackDefaults, passing this
                // listener.
                ItemTouchCallbackDefaults.defaultOnMoved(this, recyclerView, viewHolder, fromPos, target, toPos, x, y);
            }

            @Override
            public void onSwiped(int position) {
                ItemTouchCallbackDefaults.defaultOnSwiped(this, position);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return ItemTouchCallbackDefaults.defaultLongPressDragEnabled(this);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return ItemTouchCallbackDefaults.defaultSwipeEnabled(this);
            }
        }));
        helper.attachToRecyclerView(binding.rvList);
    }

    @Override
    public void onConfirm(TabInfo tabInfo) {
        // Also reloads the registry, so notification processing picks up the changed tabs and not
        // only this screen.
        loadTabs();

        NotificationProcessor.getInstance().getRegistry().loadTabs();
    }

    @Override
    public void onDelete(TabInfo tabInfo) {
        loadTabs();

        NotificationProcessor.getInstance().getRegistry().loadTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the handler when the activity is destroyed.
        handler = null;
    }
}
