/*
 * Hosts the editor for a reminder's repeat setting. It keeps one IRemindRepeatFactory per integer
 * type, made on demand through ReminderScheduler, and forwards data, time and callback calls to
 * the factory of the current type, which starts at 0. setRepeatType switches the type and replaces
 * the child view with the one that factory builds. The cache is emptied when the view leaves the
 * window, so later calls work with newly created factories.
 */
package com.brisarex.magicnotice.ui.view.remind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

import app.remind.ReminderScheduler;

/**
 * 重复提醒的view
 */
public class RemindRepeatView extends FrameLayout {

    private int currentType = 0;
    private IDataRemindCallback dataRemindCallback;
    /**
     * As a WeakHashMap it can drop an entry once its key is no longer strongly referenced; a miss
     * in getFactory then builds a new factory.
     */
    private WeakHashMap<Integer, IRemindRepeatFactory> factoryMap = new WeakHashMap<>();

    public RemindRepeatView(@NonNull Context context) {
        super(context);
        init();
    }

    public RemindRepeatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RemindRepeatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RemindRepeatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }

    /**
     * Returns the cached factory for the type or asks ReminderScheduler for a new one, then stores
     * it; the put runs on every call, re-storing a hit unchanged.
     */
    private IRemindRepeatFactory getFactory(int type) {
        IRemindRepeatFactory factory = factoryMap.get(type);
        if (factory == null) {
            factory = ReminderScheduler.createRepeatFactory(type);
        }
        factoryMap.put(type, factory);
        return factory;
    }

    public String getRepeatData() {
        return getFactory(currentType).getRepeatData();
    }

    /**
     * The tip is derived by the current factory from its own repeat data.
     */
    public CharSequence getRepeatTip() {
        IRemindRepeatFactory factory = getFactory(currentType);
        return factory.handlerRepeatTip(factory.getRepeatData());
    }

    public int getRepeatType() {
        return currentType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every cached factory, so any later call starts from a newly created one.
        factoryMap.clear();
    }

    public void setDataRemindCallback(IDataRemindCallback dataRemindCallback) {
        // Kept so setRepeatType can pass it to the factory of any later type.
        this.dataRemindCallback = dataRemindCallback;
        // The current factory may already be built, so it gets the callback now as well.
        getFactory(currentType).setViewCallback(dataRemindCallback);
    }

    /**
     * Goes to the current type's factory only, so setRepeatType must come first when the data
     * belongs to another type.
     */
    public void setRepeatData(String repeatData) {
        getFactory(currentType).setRepeatData(repeatData);
    }

    /**
     * Hands the callback to the factory of this type. If buildRepeatView returns null, the view is
     * left empty.
     */
    public void setRepeatType(int type) {
        // The factory receives the callback before building its view, and the old children are
        // removed only after the new view exists.
        this.currentType = type;
        IRemindRepeatFactory factory = getFactory(currentType);
        factory.setViewCallback(this.dataRemindCallback);
        View view = factory.buildRepeatView(getContext());
        removeAllViews();
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The dates reach only the current type's factory; setRepeatType does not pass them on to a
     * factory of another type.
     */
    public void setSelectTime(String startDate, String endDate) {
        getFactory(currentType).setTimeData(startDate, endDate);
    }


}
