/*
 * Edits a BroadcastBehaviorModel of speech settings and lets the user preview them through
 * TtsManager. onInitData must run before the view is built, because initView's listeners and
 * initData read the model without null checks. Checkboxes and step popups write straight into that
 * shared model, and showTipInfo pushes its values back into the widgets. The prefix, suffix and
 * engine label are copied into the model only in onResultData. A preview builds sample text from
 * the model's content-type bit mask and speaks it, and isWaitBroad blocks a second preview until
 * the engine reports done.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.text.SizeUtils;

import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbBroadcastBinding;
import com.brisarex.magicnotice.tts.TtsManager;
import com.brisarex.magicnotice.ui.dialog.SelectStepPopup;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

import speech.SpeechCallback;

public class BroadcastCBFragment extends BaseFragment<FragmentCbBroadcastBinding> implements IConfigRule {

    /**
     * Edit target set by onInitData, changed in place by every listener and returned as the same
     * instance by onResultData.
     */
    private BroadcastBehaviorModel broadcastBehaviorModel;
    /**
     * True from the start of a preview until its onDone callback; while it is set, further preview
     * taps do nothing.
     */
    private boolean isWaitBroad = false;

    /**
     * Builds the preview text in a fixed order: prefix, app name, sample title, sample content,
     * suffix. Bits 0x01, 0x02 and 0x04 of the content type pick the middle three, and the app name
     * and title each get a trailing comma. For example, type 0x05 with prefix "New:" gives "New:"
     * + app name + "," + content + suffix. The title and content come from the sample text shown
     * on screen, not from a real notification.
     */
    private String getSpeechTxt() {
        int showType = broadcastBehaviorModel.getContentType();
        boolean isApp = (showType & 0x01) == 0x01;
        boolean isNoticeTitle = (showType & 0x02) == 0x02;
        boolean isNoticeContent = (showType & 0x04) == 0x04;
        StringBuilder txt = new StringBuilder();
        if (!TextUtils.isEmpty(binding.etTxtPrefix.getText())) {
            txt.append(binding.etTxtPrefix.getText());
        }
        if (isApp) {
            txt.append(getString(R.string.app_name) + ",");
        }
        if (isNoticeTitle) {
            txt.append(binding.tvNoticeTitle.getText() + ",");
        }
        if (isNoticeContent) {
            txt.append(binding.tvNoticeContent.getText());
        }
        if (!TextUtils.isEmpty(binding.etTxtSuffix.getText())) {
            txt.append(binding.etTxtSuffix.getText());
        }
        return txt.toString();
    }

    /**
     * Pushes the model back into every widget but the prefix and suffix fields, which keep what the
     * user typed. It runs on resume and after each popup pick, so the labels always match the
     * model. Each number is turned into a string with + "".
     */
    private void showTipInfo() {
        String engine = TtsManager.getInstance().getDefaultEngineName();
        // An empty engine name shows the not-set label instead. onResultData later saves whichever
        // label text is shown here as the language name.
        if (TextUtils.isEmpty(engine)) {
            binding.tvEngineValue.setText(R.string.broad_engine_noset);
        } else {
            binding.tvEngineValue.setText(engine);
        }
        // The null guard lets the engine label refresh even when no model has been set yet.
        if (broadcastBehaviorModel != null) {
            binding.cbPlayNotice.setChecked(broadcastBehaviorModel.isNotice());
            binding.cbPlayAuto.setChecked(broadcastBehaviorModel.isAutoPlay());
            binding.crVolume.setValue(broadcastBehaviorModel.getVolume() + "");
            binding.crSpeed.setValue(broadcastBehaviorModel.getSpeed() + "");
            binding.crPitch.setValue(broadcastBehaviorModel.getVoice() + "");
            // Reads the same bits that getSpeechTxt uses, so the checkboxes match what a preview
            // will say.
            binding.cbContentApp.setChecked(broadcastBehaviorModel.hasContentType(0x01));
            binding.cbContentTitle.setChecked(broadcastBehaviorModel.hasContentType(0x02));
            binding.cbContentDetail.setChecked(broadcastBehaviorModel.hasContentType(0x04));
        }
    }

    /**
     * Starts one spoken preview of the current settings; taps that arrive while a preview is
     * running are dropped by the isWaitBroad guard.
     */
    private void startSpeech() {
        if (isWaitBroad) {
            return;
        }
        isWaitBroad = true;
        binding.tvStatus.setText(R.string.broad_preview_speeching);
        // Silences anything still being spoken before the new preview starts.
        TtsManager.getInstance().stopSpeaking();
        TtsManager.getInstance().speak(getSpeechTxt(), broadcastBehaviorModel, new SpeechCallback() {
            @Override
            public void onDone(String errMsg) {
                // Clears the guard and restores the waiting label whatever errMsg holds, so a
                // failed preview does not lock the preview button.
                isWaitBroad = false;
                binding.tvStatus.setText(R.string.broad_preview_waitspeech);
            }
        });
    }

    @Override
    protected void initData() {
        // Prefix and suffix are filled only here, so later showTipInfo calls never overwrite what
        // the user has typed.
        binding.cbPlayAuto.setChecked(broadcastBehaviorModel.isAutoPlay());
        binding.etTxtPrefix.setText(broadcastBehaviorModel.getPrefix());
        binding.etTxtSuffix.setText(broadcastBehaviorModel.getSuffix());
        showTipInfo();
    }

    @Override
    protected void initView() {
        // The init result picks the sample content text: success shows the normal sample and any
        // other result shows the not-set sample, which is then also what a preview speaks.
        TtsManager.getInstance().init(new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                binding.tvNoticeContent.setText(i == TextToSpeech.SUCCESS ? getString(R.string.broad_notice_content) : getString(R.string.broad_notice_content_noset));
            }
        });

        // These toggles write straight into the model. If initData's setChecked runs after they
        // are attached, it just writes the model's own value back.
        binding.cbPlayNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                broadcastBehaviorModel.setNotice(b);
            }
        });
        binding.cbPlayAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                broadcastBehaviorModel.setAutoPlay(b);
            }
        });

        binding.llPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A ready engine gets a preview; otherwise the user is sent to install a speech
                // engine.
                if (TtsManager.getInstance().isReady()) {
                    startSpeech();
                } else {
                    try {
                        // Opens an app-store page for a speech engine app. If no app can handle
                        // the intent, the exception is caught and only logged.
                        Uri uri = Uri.parse("market://details?id=com.iflytek.vflynote");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.tvEngineValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system TTS settings. When the user comes back, onResume runs
                // showTipInfo so the engine label shows any change.
                startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            }
        });

        // Each content checkbox clears its own bit and sets it again only if checked, leaving the
        // other bits alone; for example, type 0x07 with the title unchecked becomes 0x05.
        binding.cbContentApp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int type = broadcastBehaviorModel.getContentType();
                type = type & ~0x01;
                if (b) {
                    type = type | 0x01;
                }
                broadcastBehaviorModel.setContentType(type);
            }
        });
        binding.cbContentTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int type = broadcastBehaviorModel.getContentType();
                type = type & ~0x02;
                if (b) {
                    type = type | 0x02;
                }
                broadcastBehaviorModel.setContentType(type);
            }
        });
        binding.cbContentDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int type = broadcastBehaviorModel.getContentType();
                type = type & ~0x04;
                if (b) {
                    type = type | 0x04;
                }
                broadcastBehaviorModel.setContentType(type);
            }
        });
        binding.crVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the row while the popup is open; the dismiss listener clears it
                // whether a value was picked or the user tapped outside.
                binding.crVolume.setSelect(true);
                // Offers volume steps of 10 to 100 and passes the current volume as the
                // preselected value.
                new SelectStepPopup(BroadcastCBFragment.this.getFragment(), Arrays.asList(10, 20, 30, 40, 50, 60, 70, 80, 90, 100), broadcastBehaviorModel.getVolume())
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int value) {
                                broadcastBehaviorModel.setVolume(value);
                                // Refreshes every widget so the row shows the new value at once.
                                showTipInfo();
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crVolume.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(SizeUtils.dpToPx(10))
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(android.view.Gravity.LEFT | android.view.Gravity.TOP)
                        .showPopupWindow(view);
            }
        });
        binding.crSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.crSpeed.setSelect(true);
                // Speed is a float mapped to steps 0 to 6 by speed = 0.5 + step / 2, so the steps
                // cover 0.5 to 3.5. The starting step reverses this: speed 1.5 gives (1.5 - 0.5) *
                // 2 = 2. The int cast truncates a speed between steps, so 1.2 gives 1.
                new SelectStepPopup(BroadcastCBFragment.this.getFragment(), Arrays.asList(0, 1, 2, 3, 4, 5, 6), (int) ((broadcastBehaviorModel.getSpeed() - 0.5) * 2))
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int value) {
                                broadcastBehaviorModel.setSpeed(0.5f + value / 2f);
                                showTipInfo();
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crSpeed.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetY(SizeUtils.dpToPx(10))
                        .setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                        .showPopupWindow(view);
            }
        });
        binding.crPitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.crPitch.setSelect(true);
                // Pitch uses the same 10 to 100 steps as volume and is stored in the model's voice
                // field.
                new SelectStepPopup(BroadcastCBFragment.this.getFragment(), Arrays.asList(10, 20, 30, 40, 50, 60, 70, 80, 90, 100), broadcastBehaviorModel.getVoice())
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int value) {
                                broadcastBehaviorModel.setVoice(value);
                                showTipInfo();
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crPitch.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(SizeUtils.dpToPx(10))
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(Gravity.RIGHT | Gravity.TOP)
                        .showPopupWindow(view);
            }
        });
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onInitData(Object data) {
        // Data of another type, or null, leaves any earlier model in place. Only when no model
        // exists is the default created, so getDefault supplies the starting values.
        if (data instanceof BroadcastBehaviorModel) {
            broadcastBehaviorModel = (BroadcastBehaviorModel) data;
        }
        if (broadcastBehaviorModel == null) {
            broadcastBehaviorModel = BroadcastBehaviorModel.getDefault();
        }
    }

    @Override
    public Object onResultData() {
        // Copies in the values the listeners do not track live: the engine label text, the prefix
        // and the suffix. The listeners have already written every other field.
        broadcastBehaviorModel.setLanguageName(binding.tvEngineValue.getText().toString());
        broadcastBehaviorModel.setPrefix(binding.etTxtPrefix.getText().toString());
        broadcastBehaviorModel.setSuffix(binding.etTxtSuffix.getText().toString());
        return broadcastBehaviorModel;
    }


    @Override
    public void onResume() {
        // Re-reads the default engine here, so a change made in the system settings appears as
        // soon as the user returns.
        super.onResume();
        showTipInfo();
    }
}
