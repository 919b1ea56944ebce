/*
 * Bound service that queues texts, each with its own speech model, and speaks them one at a time
 * through TtsManager. The lists texts and models run in parallel: addSpeech appends to both and
 * playNext removes index 0 from both, so they keep the same length and pairing. The speaking flag
 * lets only one utterance run; each finished or failed utterance clears it and pulls the next, and
 * an empty queue cancels the control notice. handleAction receives the notice's button actions.
 */
package com.brisarex.magicnotice.tts;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.broadcast.TTSReceiver;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;

import java.util.ArrayList;
import java.util.List;

import speech.SpeechCallback;

/**
 * Speaks queued notifications one after another. A model with "notice" on shows a notification
 * with "next" and "resume" buttons (handled through TTSReceiver); one with "auto play" off waits in
 * the queue until "resume".
 */
public class TTSService extends Service {
    public static final String ACTION_NEXT = "broadcast_next";
    /**
     * handleAction compares incoming actions with these two strings.
     */
    public static final String ACTION_RESUME = "broadcast_resume";
    private static final String CHANNEL_ID = "CicadaTTS_Channel";
    /**
     * A fixed id, so each new notice replaces the previous one and cancel removes it.
     */
    private static final int NOTICE_ID = 20;

    private final LocalBinder binder = new LocalBinder();
    private final List<String> texts = new ArrayList<>();
    private final List<BroadcastBehaviorModel> models = new ArrayList<>();
    /**
     * True from the moment an utterance starts until its callback; playNext returns at once while
     * it is set.
     */
    private boolean speaking = false;

    /**
     * Local binder: callers in the same process get the service object itself.
     */
    public class LocalBinder extends Binder {
        public TTSService getService() {
            return TTSService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The notice shows the newest text even while older ones wait; a text added without auto play
     * waits for a resume or a later auto-play addition, and either plays the queue from its oldest
     * entry.
     */
    public void addSpeech(String text, BroadcastBehaviorModel model) {
        texts.add(text);
        models.add(model);
        if (model.isNotice()) {
            showNotice(text);
        }
        if (model.isAutoPlay()) {
            playNext();
        }
    }

    /**
     * "broadcast_next" skips what is being spoken; "broadcast_resume" plays the queue.
     */
    public void handleAction(String action) {
        if (ACTION_NEXT.equals(action)) {
            // A stopped utterance reports through the listener's onStop, not onDone or onError,
            // which TtsManager forwards, so its callback never comes and the flag must be cleared
            // here or the queue would stall.
            TtsManager.getInstance().stopSpeaking();
            speaking = false;
            playNext();
        } else if (ACTION_RESUME.equals(action)) {
            // Resume does nothing while a text is being spoken.
            playNext();
        }
    }

    private void playNext() {
        if (speaking) return;
        // Reached also after the last queued text finishes, so the notice goes away when the queue
        // runs dry.
        if (texts.isEmpty()) {
            getNotificationManager().cancel(NOTICE_ID);
            return;
        }
        if (!TtsManager.getInstance().isReady()) {
            // Plays once the engine has started; a failed start leaves the queue as it is.
            TtsManager.getInstance().init(new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) playNext();
                }
            });
            return;
        }
        // Set before speak because even a rejected speak reports later, through the callback
        // posted to the main thread, which clears it.
        speaking = true;
        // Both lists lose index 0 together, keeping each text with its model; the first added is
        // spoken first.
        String text = texts.remove(0);
        BroadcastBehaviorModel model = models.remove(0);
        TtsManager.getInstance().speak(text, model, new SpeechCallback() {
            @Override
            public void onDone(String utteranceId) {
                // Done and error both advance the queue, so a text that fails is dropped, not
                // retried.
                speaking = false;
                playNext();
            }

            @Override
            public void onError(String utteranceId) {
                speaking = false;
                playNext();
            }
        });
    }

    private void showNotice(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so this can run
            // for every notice.
            getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notice_tts_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.broadcast_notice_title))
                .setContentText(text)
                .addAction(0, getString(R.string.tts_next_tip), getActionIntent(ACTION_NEXT))
                .addAction(0, getString(R.string.tts_notice_click_resume), getActionIntent(ACTION_RESUME))
                .build();
        getNotificationManager().notify(NOTICE_ID, notification);
    }

    private PendingIntent getActionIntent(String action) {
        Intent intent = new Intent(this, TTSReceiver.class).setAction(action);
        // Each action's hash serves as request code; FLAG_IMMUTABLE meets the mutability flag
        // Android 12 and later require.
        return PendingIntent.getBroadcast(this, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
