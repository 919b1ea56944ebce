package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Bluetooth devices paired with this phone. The caller holds BLUETOOTH_CONNECT; a phone
 * without Bluetooth, or with it switched off, answers an empty list.
 */
public class BluetoothUtils {

    public interface DevicesCallback {
        void onResult(List<BluetoothDevice> pairedDeviceList);
    }

    @SuppressLint("MissingPermission")
    public static void fetchDevices(DevicesCallback callback) {
        List<BluetoothDevice> paired = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            paired.addAll(adapter.getBondedDevices());
        }
        callback.onResult(paired);
    }
}
