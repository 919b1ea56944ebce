/*
 * Lets the user choose headsets for a headset condition: a fixed wired entry plus one entry per
 * paired Bluetooth device. initData shows the saved filter type and builds the list only once the
 * Bluetooth connect permission is granted, restoring the saved selection by matching values. Taps
 * toggle flags on the adapter items, and onResultData rebuilds the model's list from the selected
 * ones. onInitData must run before initData.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import android.Manifest;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bluetooth.BluetoothUtils;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.PermissionUtils;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrHeadsetBinding;
import com.brisarex.magicnotice.ui.adapter.HeadsetSelectedAdapter;
import com.brisarex.magicnotice.ui.model.HeadsetSelectedInfo;
import com.brisarex.magicnotice.ui.model.conditions.HeadsetConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.ArrayList;
import java.util.List;

public class HeadsetCRFragment extends BaseFragment<FragmentCrHeadsetBinding> implements IConfigRule {

    private HeadsetConditionsModel headsetConditionsModel;
    private HeadsetSelectedAdapter adapter;

    /**
     * Returns early when initView has not yet created the adapter.
     */
    private void getData() {
        if (adapter == null) {
            return;
        }
        // Clearing first keeps repeated calls from duplicating entries, and the wired entry is
        // shown before the device fetch returns.
        adapter.getData().clear();
        adapter.getData().add(new HeadsetSelectedInfo(ResourceStrings.getString(R.string.accessories_wiredheadset), "WiredHeadSet"));
        adapter.notifyDataSetChanged();
        // The callback appends one entry per paired device, then reapplies the saved selection to
        // the whole list.
        BluetoothUtils.fetchDevices(new BluetoothUtils.DevicesCallback() {
            @Override
            public void onResult(List<BluetoothDevice> pairedDeviceList) {
                List<HeadsetSelectedInfo> datas = new ArrayList<>();
                for (int i = 0; i < pairedDeviceList.size(); i++) {
                    BluetoothDevice bluetoothDevice = pairedDeviceList.get(i);
                    // The device name is both the formatted label's argument and the stored value,
                    // so devices with the same name all match one saved entry.
                    datas.add(new HeadsetSelectedInfo(String.format(ResourceStrings.getString(R.string.accessories_bluetooth),
                            bluetoothDevice.getName()), bluetoothDevice.getName()));
                }
                adapter.getData().addAll(datas);
                // Restores the saved selection by comparing values against every entry, the wired
                // one included.
                for (int i = 0; i < headsetConditionsModel.getDataList().size(); i++) {
                    String value = headsetConditionsModel.getDataList().get(i).getValue();
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (value.equals(adapter.getData().get(j).getValue())) {
                            adapter.getData().get(j).setSelected(true);
                        }
                    }
                }
                // One refresh covers both the appended devices and the restored flags.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HeadsetSelectedAdapter(getContext());
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Toggles only the item's flag; the model is not touched until onResultData.
                adapter.getData().get(position).setSelected(!adapter.getItem(position).isSelected());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
        binding.filterConfig.setConfig(
                headsetConditionsModel.isFilterType(),
                R.string.c_filter_tip_headset_y,
                R.string.c_filter_tip_headset_n);

        // If the permission is refused, getData never runs, so neither the wired entry nor any
        // device is added to the list.
        PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT).callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                 @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAllGranted) {
                    getData();
                }
            }
        }).request();
    }

    @Override
    public void onInitData(Object data) {
        // Other data types keep the current model; when none is set, a default one is created.
        if (data instanceof HeadsetConditionsModel) {
            headsetConditionsModel = (HeadsetConditionsModel) data;
        }
        if (headsetConditionsModel == null) {
            headsetConditionsModel = new HeadsetConditionsModel();
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Object onResultData() {
        headsetConditionsModel.setFilterType(binding.filterConfig.isChecked());
        // The saved list is cleared and refilled with the selected adapter items themselves, in
        // list order. For example, the wired entry plus one of two devices selected gives two
        // entries.
        headsetConditionsModel.getDataList().clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HeadsetSelectedInfo info = adapter.getItem(i);
            if (info.isSelected()) {
                headsetConditionsModel.getDataList().add(info);
            }
        }
        return headsetConditionsModel;
    }
}
