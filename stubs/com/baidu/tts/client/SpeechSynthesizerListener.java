// Stand-in for the Baidu TTS SDK's SpeechSynthesizerListener (vendor jar, which no registry
// serves): the callbacks the app uses. SpeechSynthesizer calls them from the engine's thread.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
