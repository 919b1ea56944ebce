/*
 * Lets the user adjust a rectangle and corner radius shown in a preview view and stores them as
 * CutoutInfo through LedManager. The saved info seeds the preview, four rocker views move it and
 * choose which direction the preview acts on, and a stepped seek bar sets the radius. Confirm
 * saves the preview's current values, while cancel saves a freshly built CutoutInfo instead; both
 * then finish the screen.
 */
package com.brisarex.magicnotice.ui.activity;

import android.graphics.RectF;
import android.view.View;

import app.text.SizeUtils;

import click.ThrottledClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.databinding.ActivityCutoutLightBinding;
import com.brisarex.magicnotice.led.LedManager;
import com.brisarex.magicnotice.led.model.CutoutInfo;
import com.brisarex.magicnotice.ui.view.RockerView;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

@Route(path = "/app/activity/cutoutLight")
public class CutoutLightActivity extends BaseActivity<ActivityCutoutLightBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Without saved info the preview keeps whatever rectangle and radius it starts with, and
        // the seek bar is not positioned.
        CutoutInfo info = LedManager.getInstance().loadCutoutInfo();
        if (info != null) {
            binding.cutoutShowLight.setRect(new RectF(info.getLeft(), info.getTop(), info.getRight(), info.getBottom()));
            binding.cutoutShowLight.setRadius(info.getRadius());
        }
        // Left and right rockers get direction 1, top and bottom direction 2, and every rocker
        // forwards its drags to the preview unchanged. On a selection the preview direction
        // becomes 1, 2, 3 or 4 for the left, top, right and bottom rocker, and 0 when the flag is
        // false.
        binding.cutoutRockerLeft.setDirection(1);
        binding.cutoutRockerLeft.setOnCallback(new RockerView.OnCallback() {
            @Override
            public void onMove(float distanceX, float distanceY) {
                binding.cutoutShowLight.onMove(distanceX, distanceY);
            }

            @Override
            public void onSelect(boolean isLeft) {
                binding.cutoutShowLight.setDirection(isLeft ? 1 : 0);
            }
        });
        binding.cutoutRockerTop.setDirection(2);
        binding.cutoutRockerTop.setOnCallback(new RockerView.OnCallback() {
            @Override
            public void onMove(float distanceX, float distanceY) {
                binding.cutoutShowLight.onMove(distanceX, distanceY);
            }

            @Override
            public void onSelect(boolean isTop) {
                binding.cutoutShowLight.setDirection(isTop ? 2 : 0);
            }
        });
        binding.cutoutRockerRight.setDirection(1);
        binding.cutoutRockerRight.setOnCallback(new RockerView.OnCallback() {
            @Override
            public void onMove(float distanceX, float distanceY) {
                binding.cutoutShowLight.onMove(distanceX, distanceY);
            }

            @Override
            public void onSelect(boolean isRight) {
                binding.cutoutShowLight.setDirection(isRight ? 3 : 0);
            }
        });
        binding.cutoutRockerBottom.setDirection(2);
        binding.cutoutRockerBottom.setOnCallback(new RockerView.OnCallback() {
            @Override
            public void onMove(float distanceX, float distanceY) {
                binding.cutoutShowLight.onMove(distanceX, distanceY);
            }

            @Override
            public void onSelect(boolean isBottom) {
                binding.cutoutShowLight.setDirection(isBottom ? 4 : 0);
            }
        });
        // The bar's maximum is a quarter of the status bar height plus one. For example, 84 gives 22.
        int maxRadius = ImmersionBar.getStatusBarHeight(this) / 4 + 1;
        binding.cutoutSsbRaidus.setMaxProgress(maxRadius);
        if (info != null) {
            // The stored radius is in pixels and the bar counts steps of 2 dp, so if dpToPx(2) is
            // 6, a radius of 30 sets the bar to 5.
            binding.cutoutSsbRaidus.setProgress(info.getRadius() / SizeUtils.dpToPx(2.0F));
        }
        // Each step maps back to pixels the same way: on that screen step 5 gives a radius of 30.
        binding.cutoutSsbRaidus.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int progress, int step) {
                binding.cutoutShowLight.setRadius(step * SizeUtils.dpToPx(2.0F));
            }
        });

        binding.btnCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                // Cancel does not just close: it overwrites the saved info with a new default
                // CutoutInfo first.
                LedManager.getInstance().saveCutoutInfo(new CutoutInfo());
                finishAct();
            }
        });

        binding.btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                // The float rectangle is narrowed by int casts, which drop the fraction, so a left
                // edge of 12.7 is saved as 12; the radius is cast the same way.
                CutoutInfo info = new CutoutInfo();
                info.setLeft((int) binding.cutoutShowLight.getRect().left);
                info.setTop((int) binding.cutoutShowLight.getRect().top);
                info.setRight((int) binding.cutoutShowLight.getRect().right);
                info.setBottom((int) binding.cutoutShowLight.getRect().bottom);
                info.setRadius((int) binding.cutoutShowLight.getRadius());
                LedManager.getInstance().saveCutoutInfo(info);
                finishAct();
            }
        });
    }
}
