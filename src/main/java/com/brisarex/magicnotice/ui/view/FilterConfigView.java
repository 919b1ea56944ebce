/*
 * Filter on/off row: a switch and a tip text that follows the switch state. setConfig gives the
 * start state and two string resource ids, the first shown when on and the second when off. After
 * that, the change listener keeps the tip in step.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.magicnotice.R;

public class FilterConfigView extends FrameLayout {
    private TextView tvTip;
    private Switch switchFilter;
    /**
     * String resource ids, index 0 for checked and 1 for unchecked; setConfig must pass at least
     * two.
     */
    private int[] tipIdsArray;


    public FilterConfigView(@NonNull Context context) {
        super(context);
        init();
    }

    public FilterConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FilterConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_config, this);
        tvTip = (TextView) findViewById(R.id.tv_config_tip);
        switchFilter = (Switch) findViewById(R.id.switch_filter);

        switchFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvTip.setText(switchFilter.isChecked() ? tipIdsArray[0] : tipIdsArray[1]);
            }
        });
    }


    public boolean isChecked() {
        return switchFilter.isChecked();
    }


    public void setConfig(boolean check, int... tipIds) {
        // Stored before setChecked, because setChecked fires the listener on a state change and
        // the listener indexes this array.
        tipIdsArray = tipIds;
        switchFilter.setChecked(check);
        // Set here too, since setChecked does not fire the listener when the state stays the same.
        tvTip.setText(switchFilter.isChecked() ? tipIdsArray[0] : tipIdsArray[1]);
    }

}
