/*
 * Passes read-aloud dialog events to the page widget: timer, speed and stop act at once, while a
 * voice change waits until the dialog closes.
 */
package com.zalratec.vmnovel.ui.activity.read

import com.zalratec.vmnovel.activity.read.readmore.SpeakDg

internal class SpeakDialogListener(private val readAt: ReadAt) : SpeakDg.OnEventListener {
    /**
     * Set by a voice change; on dismiss it chooses restartSpeak over resumeSpeak and is then reset
     * to false for the next time.
     */
    var restartAfterDismiss = false

    override fun onTiming(minutes: Int) {
        readAt.pageWidget?.setSpeakTimer(minutes)
    }

    override fun onChangeSpeed() {
        readAt.pageWidget?.restartSpeak()
    }

    override fun onStopSpeak() {
        readAt.pageWidget?.stopSpeak()
    }

    override fun onChangeVoice() {
        restartAfterDismiss = true
    }

    override fun onDismiss() {
        if (restartAfterDismiss) {
            readAt.pageWidget?.restartSpeak()
        } else {
            readAt.pageWidget?.resumeSpeak()
        }
        restartAfterDismiss = false
        if (readAt.isHideReadBar) {
            readAt.hideReadBarsDelayed()
        }
    }
}
