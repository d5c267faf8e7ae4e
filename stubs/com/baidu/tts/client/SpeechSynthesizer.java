// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (vendor jar, which no registry serves): the
// device's own TextToSpeech speaks in its place. Speaker and speed take the SDK's values
// (PARAM_SPEAKER "0" woman, "1"/"3" man, "4" child; PARAM_SPEED "0".."15", 5 normal).
package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

/**
 * One shared instance sends each sentence to the device engine with rate max(1, speed)/5, so spd
 * 10 plays at 2.0 and spd 0 at 0.2, and with pitch 1.5 for speaker "4", 0.75 for "1" or "3", else
 * 1. A sentence refused while the engine binds is kept and spoken from its ready callback, and
 * engine failures reach the listener with code -1.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";

    private static SpeechSynthesizer sInstance;
    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private String speaker = "0";
    private int speed = 5;
    // A sentence asked for before the engine was ready, spoken once it is.
    private String pendingText, pendingId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (sInstance == null) sInstance = new SpeechSynthesizer();
        return sInstance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        try {
            if (PARAM_SPEAKER.equals(key)) speaker = value;
            else if (PARAM_SPEED.equals(key)) speed = Integer.parseInt(value);
            else return -1;
            return 0;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int initTts(TtsMode mode) {
        if (tts != null) return 0;
        tts = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready && pendingText != null) {
                String text = pendingText;
                pendingText = null;
                speak(text, pendingId);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) listener.onSpeechStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) listener.onError(utteranceId, new SpeechError(-1, "synthesis failed"));
            }
        });
        return 0;
    }

    public int speak(String text, String utteranceId) {
        if (tts == null) return -1;
        tts.setSpeechRate(Math.max(1, speed) / 5f);
        tts.setPitch("4".equals(speaker) ? 1.5f : "1".equals(speaker) || "3".equals(speaker) ? 0.75f : 1f);
        int r = tts.speak(text, TextToSpeech.QUEUE_FLUSH, new Bundle(), utteranceId);
        if (r != TextToSpeech.SUCCESS && !ready) {
            // The engine is still binding: speak when it reports ready.
            pendingText = text;
            pendingId = utteranceId;
            return 0;
        }
        return r == TextToSpeech.SUCCESS ? 0 : -1;
    }

    public int stop() {
        pendingText = null;
        return tts == null ? -1 : tts.stop();
    }
}
