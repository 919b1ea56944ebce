/*
 * Queues notifications as barrages and shows them in a fixed set of row slots, each holding a
 * reusable BarrageHolder. The slot count comes from a stored global config loaded asynchronously,
 * and queued items wait until applyConfig builds the slots. addBarrage merges repeats by
 * notification key. refreshBarrages checks overlay permission, and flushQueue then moves items in
 * order into free slots while the user is present. A slot frees when its view finishes its
 * animation or is tapped: recycleView dismisses the holder, and a second later the holder's
 * move-end callback flushes the queue again.
 */
package com.brisarex.magicnotice.barrage;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.floatball.ActionHandler;
import app.init.AppStarter;
import app.monitor.NoticeMonitor;
import app.notify.NotifyManager;
import permission.FloatPermissionManager;
import app.repository.GlobalConfigRepository;
import app.repository.NotificationRepository;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.LogUtils;
import app.text.ResultCallback;
import app.text.SizeUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.GlobalConfigData;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BarrageGlobalConfig;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 弹幕管理类
 */
public class BarrageManager {

    private BarrageGlobalConfig config; //配置信息
    private Handler handler;

    /**
     * Pending items in arrival order; flushQueue always takes index 0 first.
     */
    private List<BarrageInfo> barrages = new CopyOnWriteArrayList<>(); //通知队列
    /**
     * Maps slot index to holder; a null value marks a slot whose holder has not been built yet.
     * After applyConfig, the keys run from 0 to maxLines minus 1.
     */
    private ArrayMap<Integer, BarrageHolder> viewHolders = new ArrayMap<>(); //管理的弹幕

    /**
     * Overwritten by addBarrage from the text size. It only changes the y of holders built
     * afterwards, because a holder's y is fixed when it is created.
     */
    private int itemGap = SizeUtils.dpToPx(40);     //每条消息之间的上下间距
    private int horizontalMargin = SizeUtils.dpToPx(40);    //每条消息的左右外边距


    /**
     * The class loader creates the single instance once, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final BarrageManager instance = new BarrageManager();
    }


    public static BarrageManager getInstance() {
        return BarrageManager.SingletonHolder.instance;
    }

    public void onDestroy() {

    }

    /**
     * Reloads the global barrage config (rows and top offsets).
     */
    public void init() {
        loadConfig();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Starts the config load; slots exist only after its callback reaches applyConfig.
     */
    private BarrageManager() {
        loadConfig();
        handler = new Handler(Looper.getMainLooper());

    }

    /**
     * When the view's own animation ends, its tag is used to find and dismiss the matching holder,
     * which frees that slot.
     */
    private BarrageView createBarrageView(String tag) {
        BarrageView barrageView = new BarrageView(AppStarter.instance().getApplication(), tag);
        barrageView.setOnAnimCallback(new BarrageView.OnAnimCallback() {
            @Override
            public void onAnimEnd(BarrageView view) {
                LogUtils.logInfo("checkBarrageView>>> BarrageView MoveEnd");
                String tag = view.getViewTag();
                recycleView(tag);
            }
        });
        return barrageView;
    }


    /**
     * 刷新队列中剩余的弹幕
     */
    private void flushQueue() {

        boolean present = NotifyManager.getInstance().isUserPresent();
        LogUtils.logInfo("checkBarrageView >> count: " + barrages.size() + " present: " + present);

        // 没有弹幕，或者当前不可展示时，不处理
        if (barrages.isEmpty() || !present)
            return;

        // Each pass moves the head item into a free slot. bind runs before setBarrageInfo and
        // show, so the window has its size, position and animation when it appears.
        while (!barrages.isEmpty()) {
            BarrageInfo info = barrages.get(0);
            BarrageHolder holder = obtainViewHolder();
            // With no slots (config not loaded yet, or maxLines 0) this stops at once and the
            // whole queue is kept; applyConfig flushes it once the slots are built.
            if (holder == null) break;
            barrages.remove(0);
            holder.bind(info.getBehaviorModel());
            BarrageView view = (BarrageView) holder.getView();
            view.setBarrageInfo(info);
            holder.show();
        }
    }


    /**
     * A repeat of a queued key replaces that entry and carries its count forward: two arrivals of
     * one key leave a single item with count 2 at the queue's tail. Items already on screen are no
     * longer queued, so a repeat of one of those starts again at count 1.
     */
    public void addBarrage(NotificationData data, BarrageBehaviorModel model) {
        String key = data.getKey();
        int dealCount = 0;
        for (int i = 0; i < barrages.size(); i++) {
            if (key.equals(barrages.get(i).getNotificationData().getKey())) {
                dealCount = barrages.remove(i).getCount();
                break;
            }
        }
        BarrageInfo barrageInfo = new BarrageInfo(data, model);
        //计数
        barrageInfo.setCount(++dealCount);

        barrages.add(barrageInfo);

        // With txtSizeSP 14 the gap becomes dpToPx(30).
        itemGap = SizeUtils.dpToPx(model.getTxtSizeSP() + 16);
        refreshBarrages();
    }

    /**
     * 返回一个空闲的弹幕Holder，没有空闲的则返回null
     */
    public BarrageHolder obtainViewHolder() {
        for (Map.Entry<Integer, BarrageHolder> en : viewHolders.entrySet()) {
            if (en.getValue() == null || !en.getValue().isShowing()) {
                BarrageHolder holder;
                BarrageHolder.Builder builder;

                if (en.getValue() != null) {
                    holder = en.getValue();
                    builder = holder.getBuilder();
                } else {
                    // holder 为空，此时创建新的Holder
                    String tag = "BarrageView_" + en.getKey();
                    builder = BarrageHolder.newBuilder()
                            .setTag(tag)
                            .setView(createBarrageView(tag))
                            .setCallback(new BarrageHolder.BarrageCallback() {

                                @Override
                                public void onClick(View view) {
                                    if (view instanceof BarrageView) {
                                        try {

                                            BarrageInfo info = ((BarrageView) view).getBarrageInfo();
                                            NotificationData data = info.getNotificationData();
                                            BarrageBehaviorModel model = info.getBehaviorModel();
                                            handleAction(view, model.getClickType(), data, model);
                                            // The tapped barrage is dismissed after its action; if
                                            // the action throws, this dismiss is skipped and the
                                            // exception is only printed.
                                            recycleView(((BarrageView) view).getViewTag());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onDoubleClick(View view) {
                                    if (view instanceof BarrageView) {
                                        try {

                                            BarrageInfo info = ((BarrageView) view).getBarrageInfo();
                                            NotificationData data = info.getNotificationData();
                                            BarrageBehaviorModel model = info.getBehaviorModel();
                                            handleAction(view, model.getDoubleClickType(), data, model);
                                            recycleView(((BarrageView) view).getViewTag());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onMoveEnd(View view) {
                                    // Fired one second after dismiss; retries the queue now that
                                    // this slot is free.
                                    flushQueue();
                                }

                                @Override
                                public void onExitAnimEnd(View view) {
                                    // Runs once the entry delay has passed after show and starts
                                    // the view's own playback, whose end leads to recycleView.
                                    LogUtils.logInfo("checkBarrageView>>> onMoveExitAnimEnd");
                                    ((BarrageView) view).playBarrage();
                                }
                            })
                            .setX(getItemOffset())
                            .setY((itemGap + SizeUtils.dpToPx(8)) * en.getKey());
                    holder = builder.build();
                    // setValueAt takes an index. Slots are keyed 0 to maxLines minus 1, and
                    // ArrayMap orders entries by hash, which for Integer is the value itself, so
                    // the index equals the key.
                    viewHolders.setValueAt(en.getKey(), holder);
                }

                if (holder == null || builder == null) continue;

                // 修改弹幕宽度
                View view = builder.view;
                // Re-applied on every reuse, so each barrage is capped at the current getMaxWidth.
                if (view instanceof BarrageView) {
                    ((BarrageView) view).setMaxWidth(getMaxWidth());
                }

                builder.setLayoutType(0)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                return holder;
            }
        }
        return null;
    }

    /**
     * Types 1 and 2 both open the notification, passing the type on as the item id. Type 3 marks
     * it with read type 1 and shows a toast, type 4 hands it to ActionHandler, and any other value
     * does nothing, though the caller still dismisses the barrage.
     */
    private void handleAction(View view, int actionType, NotificationData data, BarrageBehaviorModel model) {

        switch (actionType) {
            case 1:
            case 2: {
                reportAction(view, actionType);
                break;
            }
            case 3: {
                // 隐藏通知
                NotificationRepository.updateReadType(data.getId(), 1, null);
                Toast.makeText(view.getContext(), R.string.msg_toast_hide_notification_finish, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                ActionHandler.getInstance().performAction(data, model);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Tags are unique per slot, so at most one holder matches; dismiss on a hidden holder only
     * clears its gesture helper.
     */
    private void recycleView(String viewTag) {
        for (Map.Entry<Integer, BarrageHolder> en : viewHolders.entrySet()) {
            if (en.getValue() != null && en.getValue().getTag().equals(viewTag)) {
                en.getValue().dismiss();
                break;
            }
        }
    }

    /**
     * Without overlay permission, this posts event 5001 and leaves the queue untouched, so the
     * items wait for a later call.
     */
    public void refreshBarrages() {
        if (!FloatPermissionManager.getInstance().hasOverlayPermission(AppStarter.instance().getApplication())) {
            // no float window permission, then post event.
            EventBusUtils.postEvent(new EventMessage<>(5001));
            return;
        }

        if (barrages.isEmpty()) return;
        flushQueue();
    }

    /**
     * Falls back to the default config when none is set, so getTopOffset gets a value even before
     * loading finishes.
     */
    public BarrageGlobalConfig getConfig() {
        if (config == null) {
            config = BarrageGlobalConfig.getDefault();
        }
        return config;
    }

    /**
     * 40 dp / 4, so each barrage starts 10 dp from the start edge.
     */
    public int getItemOffset() {
        return horizontalMargin / 4;
    }

    public int getMaxWidth() {
        // Always horizontalMargin (40 dp) below the screen width.
        return ScreenUtils.getScreenWidth() - horizontalMargin;
    }


    /**
     * Drops every existing holder from the map and leaves maxLines null slots, which
     * obtainViewHolder fills lazily with new holders.
     */
    public void applyConfig(BarrageGlobalConfig config) {
        this.config = config;
        // 按最大行数重建弹幕槽位
        viewHolders.clear();
        for (int i = 0; i < config.getMaxLines(); i++) {
            viewHolders.put(i, null);
        }
        // Shows what was queued while the config was loading.
        flushQueue();
    }

    /**
     * Missing data, JSON that parses to null and load errors all end in the default config, so
     * applyConfig runs on every outcome.
     */
    private void loadConfig() {
        GlobalConfigRepository.getGlobalConfig("key_barrage", new ResultCallback<GlobalConfigData>() {

            @Override
            public void onSuccess(final GlobalConfigData data) {
                BarrageGlobalConfig config = null;
                if (data != null) {
                    config = GsonUtils.fromJson(data.getValue(), BarrageGlobalConfig.class);
                }
                if (config == null) {
                    config = BarrageGlobalConfig.getDefault();
                }
                applyConfig(config);
            }

            @Override
            public void onError(Throwable t) {
                BarrageGlobalConfig config = BarrageGlobalConfig.getDefault();
                applyConfig(config);
            }
        });
    }

    /**
     * itemId receives action type 1 or 2 from handleAction. Nothing is opened when the view has no
     * info or the info has no notification.
     */
    private void reportAction(View view, int itemId) {
        BarrageInfo barrageInfo = ((BarrageView) view).getBarrageInfo();
        if (barrageInfo != null) {
            NotificationData data = barrageInfo.getNotificationData();
            if (data != null) {
                NoticeMonitor.getInstance().openNotification(barrageInfo.getNotificationData(), itemId);
            }
        }
    }
}
