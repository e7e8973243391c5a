/*
 * Speaks text through an injected TextToSpeech engine and shuts the engine down.
 */
package com.valnetro.android.patient.core.sound

import android.speech.tts.TextToSpeech
import javax.inject.Inject
import javax.inject.Named

class VoicePlayer @Inject constructor(private val tts: TextToSpeech,
                                      @Named("Package_Name_Key") private val utteranceId: String) {

    fun speak(text: String) {
        // QUEUE_FLUSH drops any pending speech, and every call reuses one utterance id.
        tts.speak(text,TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun shutdown() {
        tts.shutdown()
    }
}
