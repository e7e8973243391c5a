/*
 * Speaks fixed exercise cues and free text through a VoicePlayer. The six cue phrases are read
 * from string resources once, at construction, so each later call only forwards a stored string.
 * The set cue also adds numbers, and shutdown hands teardown to the wrapped VoicePlayer.
 */
package com.valnetro.android.patient.exercise

import android.content.Context

import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.sound.VoicePlayer

/**
 * The Context is used only during init and is not kept as a property.
 */
class ExerciseVoicePlayer(context: Context, private val voicePlayer: VoicePlayer) {

    private val textToSpeechStartingIn: String
    private val textToSpeechGetReady: String
    private val textToSpeechLetsGo: String
    private val textToSpeechSet: String
    private val textToSpeechBreak: String
    private val textToSpeechDone: String

    init {
        this.textToSpeechStartingIn = context.getString(R.string.text_to_speech_starting_in)
        this.textToSpeechGetReady = context.getString(R.string.text_to_speech_get_ready)
        this.textToSpeechLetsGo = context.getString(R.string.text_to_speech_lets_go)
        this.textToSpeechSet = context.getString(R.string.text_to_speech_set)
        this.textToSpeechBreak = context.getString(R.string.text_to_speech_break)
        this.textToSpeechDone = context.getString(R.string.text_to_speech_done)
    }

    /**
     * Passes text through unchanged; the loop listener uses it to speak repetition and break
     * countdown numbers.
     */
    fun speak(text: String) {
        voicePlayer.speak(text)
    }

    fun sayStartingIn() {
        voicePlayer.speak(this.textToSpeechStartingIn)
    }

    fun sayGetReady() {
        voicePlayer.speak(this.textToSpeechGetReady)
    }

    fun sayLetsGo() {
        voicePlayer.speak(this.textToSpeechLetsGo)
    }

    fun saySet(setNumber: Int, repetitionNumber: Int) {
        // Joins the set word, the set number and the repetition count; for set 2 with 5
        // repetitions it speaks the resource text followed by " 2, 5".
        voicePlayer.speak("$textToSpeechSet $setNumber, $repetitionNumber")
    }

    fun sayBreak() {
        voicePlayer.speak(this.textToSpeechBreak)
    }

    fun sayDone() {
        voicePlayer.speak(this.textToSpeechDone)
    }

    /**
     * Delegates to the wrapped VoicePlayer; this class holds no other resource to release.
     */
    fun shutdown() {
        voicePlayer.shutdown()
    }
}
