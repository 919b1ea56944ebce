/*
 * Edits the barrage settings: the maximum number of lines and the vertical offset, kept separately
 * for portrait and landscape. The saved JSON config is loaded from GlobalConfigRepository, or the
 * default is used, and then drawn into two scaled screen previews. Tapping the preview for the
 * current orientation opens a full-width floating window. Dragging it updates the stored offset
 * and the preview, and when it is dismissed, saveConfig persists the config, applies it to
 * BarrageManager, posts event 7002 and closes the screen. The shared config field is null until
 * loading finishes.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.res.Configuration;
import android.util.LayoutDirection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.floatwindow.EmptyFloatListener;
import app.repository.GlobalConfigRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.ResultCallback;
import app.text.SizeUtils;
import app.toast.ToastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageManager;
import com.brisarex.magicnotice.databinding.ActivityConfigBarrageBinding;
import com.brisarex.magicnotice.db.model.GlobalConfigData;
import com.brisarex.magicnotice.ui.model.BarrageGlobalConfig;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

import app.floatwindow.base.AnimatedView;
import app.floatwindow.manager.FloatManager;

import permission.FloatPermissionManager;

@Route(path = "/app/activity/configBarrage")
public class ConfigBarrageActivity extends BaseActivity<ActivityConfigBarrageBinding> {

    /**
     * Length in pixels of 200 dp, used as the long side of each preview frame and, divided by
     * screenHeight, as the scale from real pixels to preview pixels.
     */
    private int previewSize;
    private BarrageGlobalConfig config;

    /**
     * Filled from ScreenUtils in initData. The height is the divisor that scales real pixels to preview
     * pixels.
     */
    private int screenWidth, screenHeight;

    /**
     * 消失窗口
     */
    private void dismissWindow() {
        if (FloatManager.get("Barrage_WINDOW") != null) {
            FloatManager.dismiss("Barrage_WINDOW");
        }
    }

    /**
     * 应用配置
     */
    private void applyConfig() {
        if (null == config) return;
        // The seek bar counts from 0, so maxLines n maps to progress n-1. With the max progress of
        // 5 set in initView, this allows 1 to 6 lines.
        binding.barrageStepNum.setProgress(config.getMaxLines() - 1);
        binding.barrageStepNum.invalidate();
        binding.barrageStepNum.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int index, int progress) {
                if (null != config) {
                    config.setMaxLines(progress + 1);
                    updateBarrageSize();
                }
            }
        });
        // For a 1080x2400 screen and a 600 px previewSize, the ratio is 0.45, giving a 270x600
        // portrait frame and a 600x270 landscape frame.
        float ratio = screenWidth * 1.0f / screenHeight;
        ViewGroup.LayoutParams pParams = binding.flPScreen.getLayoutParams();
        pParams.width = (int) (previewSize * ratio);
        pParams.height = previewSize;
        binding.flPScreen.setLayoutParams(pParams);
        ViewGroup.LayoutParams hParams = binding.flHScreen.getLayoutParams();
        hParams.width = previewSize;
        hParams.height = (int) (previewSize * ratio);
        binding.flHScreen.setLayoutParams(hParams);
        updateBarrageSize();
        updateBarrageTop();
    }

    /**
     * 获取方向
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        if (null == config) {
            config = BarrageGlobalConfig.getDefault();
        }
        String json = GsonUtils.toJson(config);
        GlobalConfigRepository.saveGlobalConfig("key_barrage", json, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean res) {
                BarrageManager.getInstance().applyConfig(config);
                EventBusUtils.postEvent(new EventMessage<>(7002));
                // The screen closes only after the save succeeds. On error, the failure is only
                // logged and the user stays here.
                finishAct();
            }

            @Override
            public void onError(Throwable t) {
                CallbackDefaults.printError(this, t);
            }
        });
    }

    /**
     * 更新弹幕位置
     */
    private void updateBarrageTop() {
        FrameLayout.LayoutParams pParams = (FrameLayout.LayoutParams) binding.llPBarrage.getLayoutParams();
        // Converts the stored top offset from screen pixels into the preview. For example, 800 ×
        // (600/2400) gives a margin of 200.
        pParams.topMargin = (int) (config.getPTop() * (previewSize * 1f / screenHeight));
        binding.llPBarrage.setLayoutParams(pParams);

        FrameLayout.LayoutParams hParams = (FrameLayout.LayoutParams) binding.llHBarrage.getLayoutParams();
        hParams.topMargin = (int) (config.getHTop() * (previewSize * 1f / screenHeight));
        binding.llHBarrage.setLayoutParams(hParams);
    }

    /**
     * 更新弹幕大小
     */
    private void updateBarrageSize() {
        // Each line is 40 dp plus an 8 dp gap, scaled like the offsets. At 3x density with a 0.25
        // scale this gives 30 px and 6 px, and 3 lines give 36×3−6 = 102 px, because the last gap
        // is dropped.
        int hBarrage = (int) (SizeUtils.dpToPx(40) * (previewSize * 1f / screenHeight));
        int hSpace = (int) (SizeUtils.dpToPx(8) * (previewSize * 1f / screenHeight));
        /*竖屏*/
        FrameLayout.LayoutParams pParams = (FrameLayout.LayoutParams) binding.llPBarrage.getLayoutParams();
        pParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pParams.height = (hBarrage + hSpace) * config.getMaxLines() - hSpace;
        binding.llPBarrage.setLayoutParams(pParams);
        /*横屏*/
        FrameLayout.LayoutParams hParams = (FrameLayout.LayoutParams) binding.llHBarrage.getLayoutParams();
        hParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        hParams.height = (hBarrage + hSpace) * config.getMaxLines() - hSpace;
        binding.llHBarrage.setLayoutParams(hParams);
    }

    /**
     * 显示弹幕位置配置窗口
     */
    private void showBarragePopup() {
        // Returns early if overlay permission is missing, after checkAndRequest has been given the
        // chance to prompt for it.
        if (!FloatPermissionManager.getInstance().checkAndRequest(this, true)) return;
        AnimatedView barrageWindow = FloatManager.get("Barrage_WINDOW");
        // Only one placement window may exist, so a second tap while it is showing does nothing.
        if (null != barrageWindow && barrageWindow.isShowing()) {
            return;
        }
        if (null == config) {
            config = BarrageGlobalConfig.getDefault();
        }
        // Same line and gap formula as the preview, without scaling. At 3x density, 3 lines give
        // (120+24)×3−24 = 408 px.
        int windowHeight = (SizeUtils.dpToPx(40) + SizeUtils.dpToPx(8)) * config.getMaxLines() - SizeUtils.dpToPx(8);
        // The orientation is captured once here, so every drag in this window updates the offset
        // for the orientation it was opened in.
        boolean isLandscape = isLandscape();
        View contentView = LayoutInflater.from(getCtx()).inflate(R.layout.window_view_barrage, null);
        ImageView confirm = contentView.findViewById(R.id.iv_save);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWindow();
            }
        });
        FloatManager.builder()
                .setY(isLandscape ? config.getHTop() : config.getPTop()).setX(0)
                .setTag("Barrage_WINDOW")
                .setMode(3)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(windowHeight)
                .setView(contentView)
                .setListener(new EmptyFloatListener() {
                    @Override
                    public void onPositionChanged(int x, int y) {
                        super.onPositionChanged(x, y);
                        if (isLandscape) {
                            config.setHTop(y);
                        } else {
                            config.setPTop(y);
                        }
                        updateBarrageTop();
                    }

                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Closing the window is what saves the config, so dismissing it through
                        // the save icon ends with the screen closing on a successful save.
                        saveConfig();
                    }
                })
                .build();
        FloatManager.get("Barrage_WINDOW").show();
    }

    @Override
    protected void initData() {
        previewSize = SizeUtils.dpToPx(200);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        GlobalConfigRepository.getGlobalConfig("key_barrage", new ResultCallback<GlobalConfigData>() {
            @Override
            public void onSuccess(GlobalConfigData globalConfigData) {
                if (null != globalConfigData) {
                    String json = globalConfigData.getValue();
                    // The parse result replaces config. If it returns null, the check below falls
                    // back to the default, as it does when no data is stored.
                    config = GsonUtils.fromJson(json, BarrageGlobalConfig.class);
                }
                if (null == config) {
                    config = BarrageGlobalConfig.getDefault();
                }
                applyConfig();
            }

            @Override
            public void onError(Throwable t) {
                config = BarrageGlobalConfig.getDefault();
                // A failed load still shows the previews, using default values.
                applyConfig();
            }
        });
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.action_word_config));
        binding.barrageStepNum.setMaxProgress(5);
        binding.flPScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the preview matching the current orientation opens the window. The other
                // preview shows a hint telling the user to rotate the device.
                if (isLandscape()) {
                    ToastManager.getInstance().showShortRes(R.string.desc_barrage_config_cloumn);
                } else {
                    showBarragePopup();
                }
            }
        });
        binding.flHScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLandscape()) {
                    showBarragePopup();
                } else {
                    ToastManager.getInstance().showShortRes(R.string.desc_barrage_config_row);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.getLayoutDirection() == LayoutDirection.RTL
                || newConfig.getLayoutDirection() == LayoutDirection.LTR
                || newConfig.getLayoutDirection() == LayoutDirection.INHERIT) {
            boolean isLandscape = isLandscape();
            // Rotation closes any open placement window, and the two previews are laid out side by
            // side in landscape and stacked in portrait.
            dismissWindow();
            binding.llBarrageShow.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure the floating window does not outlive this screen.
        dismissWindow();
    }
}
