// Stand-in for the Baidu TTS SDK's TtsMode (vendor jar, which no registry serves): the device
// engine of the stand-in SpeechSynthesizer works in every mode.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
