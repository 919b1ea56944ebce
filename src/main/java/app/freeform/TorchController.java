/*
 * Drives the flashlight of camera id "0" through CameraManager: on, off, or in a timed on/off
 * pattern. The single instance creates its CameraManager on first use from the application
 * context. flashPattern runs its sleeps through RxUtils.subscribe and uses the flashing flag so
 * that only one pattern plays at a time.
 */
package app.freeform;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import app.init.AppStarter;
import app.text.CallbackDefaults;
import app.text.ResultCallback;
import app.text.RxUtils;

public class TorchController {
    private CameraManager cameraManager;
    /**
     * Set when a pattern starts, and cleared both in the task's finally and in onSuccess. While it
     * is true, new patterns are dropped, not queued.
     */
    private boolean flashing = false;

    private static final class Holder {
        private static final TorchController instance = new TorchController();
    }

    public static TorchController getInstance() {
        return Holder.instance;
    }

    private CameraManager getCameraManager() {
        if (cameraManager == null) {
            Context context = AppStarter.instance().getApplication();
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        return cameraManager;
    }

    private TorchController() {
    }

    public void turnOff() {
        try {
            CameraManager manager = getCameraManager();
            // Camera access errors are logged and swallowed, so callers get no sign that the torch
            // did not change.
            manager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void turnOn() {
        try {
            CameraManager manager = getCameraManager();
            manager.setTorchMode("0", true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void flashPattern(final String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return;
        }
        if (flashing) {
            return;
        }
        flashing = true;
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Values pair up as on-then-off milliseconds, and length/2 drops a trailing
                    // unpaired value. Example: "1000;200;500" runs one pair, on for 1000 ms then
                    // off for 200 ms, and ignores 500.
                    String[] flashes = pattern.split(";");
                    for (int i = 0; i < flashes.length / 2; i++) {
                        String onMillis = flashes[i * 2];
                        String offMillis = flashes[i * 2 + 1];
                        turnOn();
                        Thread.sleep(Long.parseLong(onMillis));
                        turnOff();
                        Thread.sleep(Long.parseLong(offMillis));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    turnOff();
                    flashing = false;
                }
                return true;
            }
        }, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                flashing = false;
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }
}
