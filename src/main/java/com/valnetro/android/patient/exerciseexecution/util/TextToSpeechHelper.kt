/*
 * Wraps the platform text-to-speech engine so a caller can speak one phrase and get a callback
 * when it has finished. The engine is created lazily on first use, and the utterance id passed to
 * speak decides which completion event runs the callback. While shouldSpeak is false, nothing is
 * spoken and the callback runs at once, so callers continue either way.
 */
package com.valnetro.android.patient.exerciseexecution.util

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import timber.log.Timber

class TextToSpeechHelper(val context: Context) {
  private val textToSpeech: TextToSpeech by lazy { TextToSpeech(context, null) }

  /**
   * Only speak reads this flag; while it is false, speak skips the engine entirely.
   */
  private var shouldSpeak = false

  fun speak(utteranceText: String, packageName: String, onDoneCallback: () -> Unit) {
    if (shouldSpeak) {
      // If the engine is already talking, the new text is dropped and onDoneCallback is not called
      // for it.
      if (!textToSpeech.isSpeaking) {
        Timber.e("DevDebugTTS textToSpeechHelper speak() is NOT Speaking")
        // The listener is set before speaking so the done event for this utterance id is not
        // missed; QUEUE_FLUSH then replaces anything still queued.
        textToSpeech.onDoneSpeaking(packageName, onDoneCallback)
        textToSpeech.speak(utteranceText, TextToSpeech.QUEUE_FLUSH, null, packageName)
      } else {
        Timber.e("DevDebugTTS textToSpeechHelper speak() isSpeaking")
      }
    } else {
      onDoneCallback()
    }
  }

  fun stop() {
    Timber.e("DevDebugTTS textToSpeechHelper stop()")
    if (textToSpeech.isSpeaking) {
      Timber.e("DevDebugTTS textToSpeechHelper stop() => is speaking")
      textToSpeech.stop()
      // Clearing the listener after stopping keeps the interrupted utterance from firing its
      // callback.
      textToSpeech.setOnUtteranceProgressListener(null)
    }
  }

  fun destroy() {
    Timber.e("DevDebugTTS textToSpeechHelper destroy()")
    stop()
    Timber.e("DevDebugTTS textToSpeechHelper destroy() after stop()")
    textToSpeech.shutdown()
  }

  class TextToSpeechNotInitializedException(s: String) : Exception(s)
}

fun TextToSpeech.onDoneSpeaking(utteranceId: String, doneCallback: (() -> Unit)?) {
  setOnUtteranceProgressListener(object : UtteranceProgressListener() {
    override fun onStart(startedId: String?) {
    }

    override fun onDone(finishedId: String?) {
      // Done events from other utterance ids are ignored, but both onError overloads call back for
      // any id.
      if (finishedId == utteranceId) {
        doneCallback?.invoke()
      }
    }

    override fun onError(errorId: String?) {
      doneCallback?.invoke()
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
      super.onError(utteranceId, errorCode)
      doneCallback?.invoke()
    }
  })
}
