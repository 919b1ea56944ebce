package app.notify;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.init.AppStarter;
import app.monitor.NoticeMonitor;

import com.brisarex.magicnotice.notice.MainNoticeListenerService;

import screen.ScreenState;

/**
 * Device state the rules and overlays read: the connected listener service, screen and lock,
 * orientation and the connected headset.
 */
public class NotifyManager {
    /**
     * The value a wired headset has in the headset condition.
     */
    public static final String WIRED_HEADSET = "WiredHeadSet";

    private MainNoticeListenerService listenerService;
    private String headsetName = "";

    private static final class SingletonHolder {
        private static final NotifyManager INSTANCE = new NotifyManager();
    }

    public static NotifyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private NotifyManager() {
    }

    public void setListenerService(MainNoticeListenerService listenerService) {
        this.listenerService = listenerService;
    }

    /**
     * Ready once the listener service has connected.
     */
    public boolean isReady() {
        return listenerService != null;
    }

    /**
     * The screen is on and not locked.
     */
    public boolean isUserPresent() {
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return ScreenState.screenOn && !keyguardManager.isKeyguardLocked();
    }

    public boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * "WiredHeadSet" for a wired headset, a Bluetooth headset's device name, or "" when none is
     * connected.
     */
    public String getHeadsetName() {
        return headsetName;
    }

    /**
     * Reads the connected audio outputs again. Called by HeadsetReceiver on plug and Bluetooth
     * connection changes.
     */
    public void handleHeadsetEvent() {
        String name = "";
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                name = WIRED_HEADSET;
                break;
            }
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                name = String.valueOf(device.getProductName());
            }
        }
        headsetName = name;
    }

    /**
     * Re-reads the headset and, while the listener service is not connected, asks the system to
     * bind it again.
     */
    public void refresh() {
        handleHeadsetEvent();
        if (!isReady()) {
            NoticeMonitor.requestRebind(getContext());
        }
    }

    private Context getContext() {
        return AppStarter.instance().getApplication();
    }
}
