/*
 * Forwards the "broadcast_next" and "broadcast_resume" broadcasts to the TTS service through the
 * binder held by TtsManager, passing the action string unchanged; any other action is ignored.
 */
package com.brisarex.magicnotice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brisarex.magicnotice.tts.TTSService;
import com.brisarex.magicnotice.tts.TtsManager;

public class TTSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("broadcast_next".equals(intent.getAction()) || "broadcast_resume".equals(intent.getAction())) {
            TTSService.LocalBinder mediaBinder = TtsManager.getInstance().getServiceBinder();
            // The binder is null when no service is bound, and the broadcast is then dropped
            // without effect.
            if (mediaBinder != null) {
                TTSService service = mediaBinder.getService();
                service.handleAction(intent.getAction());
            }
        }
    }
}
