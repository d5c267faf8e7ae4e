package com.zalratec.vmnovel.utils

import android.os.Handler
import android.os.Looper
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * 听书引擎（百度语音合成）。The reader speaks a page's text through speak(): it is split into
 * sentences, spoken one after another, and the listener hears each sentence start and the end of
 * the text (the reader then turns the page). Speed and voice are read from PrefsManager
 * (ListenSettingsDg) before every sentence, so a change takes effect with the next sentence, or at
 * once through restart(). Callbacks come on the main thread.
 */
object BDSpeakUtil {

    interface SpeakListener {
        fun onSentenceStart(index: Int, sentence: String)

        /** The whole text has been spoken. */
        fun onSpeakFinish()

        fun onSpeakError(message: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val synthesizer = SpeechSynthesizer.getInstance()
    private var inited = false
    private var sentences: List<String> = emptyList()
    private var index = 0
    /**
     * Part of every utterance id: stop, pause and restart raise it, so late callbacks of a
     * sentence that was cut off are dropped.
     */
    private var round = 0
    private var listener: SpeakListener? = null

    /** A text is being spoken (also while paused). */
    var isSpeaking = false
        private set
    var isPaused = false
        private set

    fun init() {
        if (inited) return
        inited = true
        synthesizer.setContext(XsApp.getInstance())
        synthesizer.setSpeechSynthesizerListener(object : SpeechSynthesizerListener {
            override fun onSpeechStart(utteranceId: String) {
                handler.post { if (isCurrent(utteranceId)) listener?.onSentenceStart(index, sentences[index]) }
            }

            override fun onSpeechFinish(utteranceId: String) {
                handler.post { if (isCurrent(utteranceId)) next() }
            }

            override fun onError(utteranceId: String, error: SpeechError) {
                handler.post { if (isCurrent(utteranceId)) fail("${error.code} ${error.description}") }
            }
        })
        synthesizer.initTts(TtsMode.MIX)
    }

    /**
     * Speaks text from its first sentence, replacing whatever was being spoken. A text without
     * words finishes at once.
     */
    fun speak(text: String, listener: SpeakListener) {
        init()
        stop()
        sentences = text.split(Regex("(?<=[。！？；!?;…\\n])")).map { it.trim() }.filter { it.isNotEmpty() }
        this.listener = listener
        isSpeaking = true
        if (sentences.isEmpty()) handler.post { if (this.listener === listener) next() } else speakCurrent()
    }

    fun pause() {
        if (!isSpeaking || isPaused) return
        isPaused = true
        round++
        synthesizer.stop()
    }

    /** Goes on from the start of the sentence that was paused. */
    fun resume() {
        if (!isSpeaking || !isPaused) return
        isPaused = false
        speakCurrent()
    }

    /** Speaks the current sentence again, with the speed and voice now stored. */
    fun restart() {
        if (!isSpeaking) return
        round++
        synthesizer.stop()
        isPaused = false
        speakCurrent()
    }

    fun stop() {
        round++
        isSpeaking = false
        isPaused = false
        listener = null
        sentences = emptyList()
        index = 0
        if (inited) synthesizer.stop()
    }

    private fun isCurrent(utteranceId: String) = isSpeaking && !isPaused && utteranceId == "$round-$index"

    private fun speakCurrent() {
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, PrefsManager.getSpeakSpeed().toString())
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, PrefsManager.getSpeakVoiceName())
        if (synthesizer.speak(sentences[index], "$round-$index") != 0) fail("speak failed")
    }

    private fun next() {
        if (index + 1 < sentences.size) {
            index++
            speakCurrent()
        } else {
            val l = listener
            stop()
            l?.onSpeakFinish()
        }
    }

    private fun fail(message: String) {
        val l = listener
        stop()
        MLog.e("BDSpeakUtil: $message")
        l?.onSpeakError(message)
    }
}
