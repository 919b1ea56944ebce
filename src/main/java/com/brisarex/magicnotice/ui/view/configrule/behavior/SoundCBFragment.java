/*
 * Lets the user pick a ringtone for a sound behavior model from a grid of the device's ringtones
 * and plays each choice as a preview. initView sets up the grid and the tap handler, and initData
 * calls getData, which fills the grid either from a process-wide cache or by loading the ringtones
 * asynchronously and caching the result. A tap stores the title and URI in the model, stops the
 * previous preview and starts a new one; onDetach stops any preview that is still playing.
 * onInitData stores the incoming model or a new one, and onResultData returns it.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import android.media.Ringtone;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.text.CallbackDefaults;
import app.text.ResultCallback;
import app.toast.ToastManager;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCbSoundBinding;
import com.brisarex.magicnotice.ui.adapter.TxtSelectBehaviorAdapter;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;
import com.brisarex.magicnotice.ui.model.behavior.SoundBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import app.stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import app.freeform.RingtoneHelper;

public class SoundCBFragment extends BaseFragment<FragmentCbSoundBinding> implements IConfigRule {

    private SoundBehaviorModel soundBehaviorModel;
    private TxtSelectBehaviorAdapter adapter;
    /**
     * The last ringtone started by a tap; it is kept so the next tap or onDetach can stop it.
     */
    private Ringtone lastRingtone;

    private void getData() {
        // The list is kept in a process-wide cache under this key, so later visits skip loading.
        // Selected flags of cached entries are recomputed from the current model on each visit.
        List<TxtSelectedInfo> cacheList = (List<TxtSelectedInfo>) ActivityStack.cache.get("Sound_Cache");
        // A missing or empty cache both trigger a fresh load, and the progress bar stays visible
        // until the callback runs.
        if (cacheList == null || cacheList.size() == 0) {
            binding.pbLoading.setVisibility(View.VISIBLE);
            RingtoneHelper.loadRingtones(getContext(), new ResultCallback<List<RingtoneHelper.RingtoneItem>>() {
                @Override
                public void onSuccess(List<RingtoneHelper.RingtoneItem> list) {
                    binding.pbLoading.setVisibility(View.GONE);
                    // When the load returns null, a toast is shown and nothing is cached, so the
                    // next visit tries loading again.
                    if (list == null) {
                        ToastManager.getInstance().showLong(getContext().getString(R.string.cb_sound_not_found));
                        return;
                    }
                    List<TxtSelectedInfo> txtList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        RingtoneHelper.RingtoneItem item = list.get(i);
                        String uriStr = item.getUri();
                        // Ringtones with an empty URI are left out, because the URI is both the
                        // entry's value and the key used to match the model's selection.
                        if (!TextUtils.isEmpty(uriStr)) {
                            boolean select = uriStr.equals(soundBehaviorModel.getRingtoneUri());
                            TxtSelectedInfo txtSelectedInfo = new TxtSelectedInfo(item.getTitle2(),
                                    uriStr, select);
                            txtList.add(txtSelectedInfo);
                        }
                    }
                    // The cache is filled before the adapter, so a later visit takes the else
                    // branch and skips loading.
                    ActivityStack.cache.put("Sound_Cache", txtList);
                    adapter.addItems(txtList, true);
                }

                @Override
                public void onError(Throwable t) {
                    CallbackDefaults.printError(this, t);
                }
            });
        } else {
            List<TxtSelectedInfo> txtList = new ArrayList<>();
            // Fresh entries are built from the cached ones, so the selected flags set here never
            // change the cached objects.
            for (TxtSelectedInfo info : cacheList) {
                txtList.add(new TxtSelectedInfo(info.getName(), info.getValue(),
                        info.getValue().equals(soundBehaviorModel.getRingtoneUri())));
            }
            adapter.addItems(txtList, true);
        }
    }

    @Override
    protected void initView() {
        binding.rvSound.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TxtSelectBehaviorAdapter(getContext());
        binding.rvSound.setAdapter(adapter);
        adapter.setListener(new TxtSelectBehaviorAdapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                TxtSelectedInfo info = adapter.getItem(position);
                // The model is updated before playback starts, so the choice is kept even if
                // playback fails.
                soundBehaviorModel.setRingtoneTitle(info.getName());
                soundBehaviorModel.setRingtoneUri(info.getValue());
                // The previous preview is stopped first, so taps in quick succession do not leave
                // several ringtones playing at once.
                if (lastRingtone != null) {
                    if (lastRingtone.isPlaying()) {
                        lastRingtone.stop();
                    }
                }
                lastRingtone = RingtoneHelper.playRingtone(info.getValue());
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping playback here means a preview never keeps sounding after the fragment leaves
        // its activity.
        if (lastRingtone != null) {
            if (lastRingtone.isPlaying()) {
                lastRingtone.stop();
            }
        }
    }

    @Override
    public void onInitData(Object data) {
        // Only a SoundBehaviorModel is taken; otherwise an existing model is kept, or a new empty
        // one is created if there is none.
        if (data instanceof SoundBehaviorModel) {
            soundBehaviorModel = (SoundBehaviorModel) data;
        }
        if (soundBehaviorModel == null) {
            soundBehaviorModel = new SoundBehaviorModel();
        }
    }

    @Override
    public Object onResultData() {
        return soundBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
