package com.brisarex.common;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.brisarex.common.dialog.BaseDialog;

import java.lang.reflect.Field;

/**
 * Test-only screen that hosts the common views and dialogs no app screen shows yet.
 */
public class TestHostActivity extends FragmentActivity {

    public FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
    }

    /**
     * Dialogs shown within 600 ms of each other are dropped by BaseDialog's shared throttle; tests
     * start each show from a clear throttle.
     */
    public static void clearDialogThrottle() throws Exception {
        Field field = BaseDialog.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, 0);
    }
}
