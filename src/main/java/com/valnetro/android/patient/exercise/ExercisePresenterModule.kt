/*
 * Dagger module that supplies the exercise view given at construction, a voice player built on
 * Android TextToSpeech, and a UI helper created from the context.
 */
package com.valnetro.android.patient.exercise

import android.content.Context
import android.speech.tts.TextToSpeech

import com.valnetro.android.patient.core.sound.VoicePlayer

import dagger.Module
import dagger.Provides

@Module
class ExercisePresenterModule(private val view: ExerciseContract.View) {

    @Provides
    fun provideView(): ExerciseContract.View {
        return view
    }

    @Provides
    fun provideExerciseVoicePlayer(context: Context): ExerciseVoicePlayer {
        // Each call creates a new TextToSpeech engine with no init listener.
        val delegate = VoicePlayer(TextToSpeech(context, null), context.packageName)
        return ExerciseVoicePlayer(context, delegate)
    }

    @Provides
    fun provideExerciseUIHelper(context: Context) = ExerciseUIHelper(context)
}
