/*
 * Owns one TextToSpeech engine for the app and routes notification speech to TTSService. init
 * starts the engine once and gives its result to every listener, whether it asks before or after
 * the start ends; speak tags each utterance with a fresh id and keeps its callback in a map until
 * the engine's done or error event, which finish moves to the main thread. addSpeech builds the
 * text with getSpeechText and passes it to the bound service, holding it in pending while the
 * first bind is in progress. The fields carry no synchronization.
 */
package com.brisarex.magicnotice.tts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import app.init.AppStarter;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import speech.SpeechCallback;

/**
 * The text-to-speech engine, and the way to TTSService, which queues the spoken notifications.
 */
public class TtsManager {
    private TextToSpeech tts;
    /**
     * initDone turns true when the engine reports, success or not; ready only on success. Both
     * stay false while the start runs.
     */
    private boolean initDone = false;
    private boolean ready = false;
    /**
     * Source of the ids tts_1, tts_2, and so on, unique for the manager's life until the int
     * wraps.
     */
    private int utteranceCount = 0;
    /**
     * Listeners waiting for the first start; emptied once they are told.
     */
    private final List<TextToSpeech.OnInitListener> initListeners = new ArrayList<>();
    private final Map<String, SpeechCallback> callbacks = new HashMap<>();
    /**
     * Utterance events arrive on a background thread; this handler moves them to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TTSService.LocalBinder serviceBinder;
    /**
     * True from the first bind until a disconnect, so further calls in between only add to
     * pending.
     */
    private boolean binding = false;
    // Speech added before TTSService is bound: text and model, in order.
    private final List<Object[]> pending = new ArrayList<>();

    /**
     * Holder idiom: class loading creates the instance once, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final TtsManager INSTANCE = new TtsManager();
    }

    public static TtsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TtsManager() {
    }

    /**
     * Starts the engine once. The listener, if any, hears the result of that start, at once when
     * it has already finished.
     */
    public void init(TextToSpeech.OnInitListener listener) {
        if (initDone) {
            // A finished start answers at once; a failed start is not repeated, since initDone
            // stays true and tts stays non-null.
            if (listener != null) listener.onInit(ready ? TextToSpeech.SUCCESS : TextToSpeech.ERROR);
            return;
        }
        if (listener != null) initListeners.add(listener);
        // tts set but initDone false means a start is running; the listener queued above hears its
        // result.
        if (tts != null) return;
        tts = new TextToSpeech(AppStarter.instance().getApplication(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                initDone = true;
                ready = status == TextToSpeech.SUCCESS;
                // Copies and clears before notifying; initDone is already true, so a listener that
                // calls init again is answered at once instead of joining the cleared list.
                List<TextToSpeech.OnInitListener> listeners = new ArrayList<>(initListeners);
                initListeners.clear();
                for (TextToSpeech.OnInitListener l : listeners) {
                    l.onInit(status);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, true);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, false);
            }
        });
    }

    private void finish(final String utteranceId, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Removing the callback makes each utterance report at most once; an id without a
                // callback, from speak with null, is ignored.
                SpeechCallback callback = callbacks.remove(utteranceId);
                if (callback == null) return;
                if (done) {
                    callback.onDone(utteranceId);
                } else {
                    callback.onError(utteranceId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The label of the system's default engine, or "" before the engine has started.
     */
    public String getDefaultEngineName() {
        // Before a successful start the engines cannot be read, so this returns empty; afterwards
        // it matches the default engine's package name against the installed engines and falls
        // back to that name.
        if (tts == null || !ready) return "";
        String engine = tts.getDefaultEngine();
        for (TextToSpeech.EngineInfo info : tts.getEngines()) {
            if (info.name.equals(engine)) return info.label;
        }
        return engine == null ? "" : engine;
    }

    /**
     * Speaks the text with the model's speed, pitch (0-100, 100 normal) and volume (0-100).
     */
    public void speak(String text, BroadcastBehaviorModel model, SpeechCallback callback) {
        // Starts the engine if needed without waiting; if speak is refused because the engine is
        // not ready, the error path below still reports.
        init(null);
        String utteranceId = "tts_" + (++utteranceCount);
        if (callback != null) callbacks.put(utteranceId, callback);
        // Rate and pitch are set on the engine and stay for later utterances; pitch 100 gives 1.0
        // and 50 gives 0.5. Volume is per utterance: 80 gives 0.8.
        tts.setSpeechRate(model.getSpeed());
        tts.setPitch(model.getVoice() / 100f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, model.getVolume() / 100f);
        // QUEUE_ADD places the text behind anything the engine still holds.
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId) != TextToSpeech.SUCCESS) {
            // A refused request still reports once, as onError, through the same posted path as
            // engine events.
            finish(utteranceId, false);
        }
    }

    public void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    public TTSService.LocalBinder getServiceBinder() {
        return serviceBinder;
    }

    /**
     * Queues a notification's speech in TTSService, binding the service first when needed.
     */
    public void addSpeech(NotificationData data, BroadcastBehaviorModel model) {
        String text = getSpeechText(data, model);
        if (TextUtils.isEmpty(text)) return;
        if (serviceBinder != null) {
            serviceBinder.getService().addSpeech(text, model);
            return;
        }
        // Added before the binding check, so every call made while binding lands here and is
        // replayed in order on connect.
        pending.add(new Object[]{text, model});
        if (binding) return;
        binding = true;
        Context context = AppStarter.instance().getApplication();
        context.bindService(new Intent(context, TTSService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // onServiceConnected runs on the main thread; from here on addSpeech goes straight
                // to the service.
                serviceBinder = (TTSService.LocalBinder) service;
                for (Object[] speech : pending) {
                    serviceBinder.getService().addSpeech((String) speech[0], (BroadcastBehaviorModel) speech[1]);
                }
                pending.clear();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing both lets the next addSpeech bind again.
                serviceBinder = null;
                binding = false;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Prefix, app name, title, content and suffix, as the model's content bits select; the app
     * name and title end with a comma.
     */
    public static String getSpeechText(NotificationData data, BroadcastBehaviorModel model) {
        // Example: prefix "New:", app, title and text selected, app "Mail", title "Inbox", content
        // "Hi" give "New:Mail,Inbox,Hi". With nothing selected and no prefix or suffix the result
        // is empty, which addSpeech drops.
        StringBuilder txt = new StringBuilder();
        if (!TextUtils.isEmpty(model.getPrefix())) {
            txt.append(model.getPrefix());
        }
        if (model.hasContentType(BroadcastBehaviorModel.CONTENT_TYPE_APP)) {
            txt.append(data.getAppName()).append(",");
        }
        if (model.hasContentType(BroadcastBehaviorModel.CONTENT_TYPE_TITLE) && !TextUtils.isEmpty(data.getTitle())) {
            txt.append(data.getTitle()).append(",");
        }
        if (model.hasContentType(BroadcastBehaviorModel.CONTENT_TYPE_TXT) && !TextUtils.isEmpty(data.getContent())) {
            txt.append(data.getContent());
        }
        if (!TextUtils.isEmpty(model.getSuffix())) {
            txt.append(model.getSuffix());
        }
        return txt.toString();
    }
}
