/*
 * Maps the exercise's available audio tracks to language labels for a picker. Each non-null URL is
 * added in a fixed order: English, German, simplified Chinese, then traditional Chinese. Its key
 * is the map's current size, so keys run 0, 1, 2 with no gaps.
 */
package com.valnetro.android.patient.exercisepreview

import android.content.Context
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig

class AudioLanguageItemHolder(context: Context, exerciseConfig: ExerciseConfig) {

  private val audioDataMap: MutableMap<Int, AudioLanguageItem> = mutableMapOf()

  init {
    with(exerciseConfig) {
      audioUrls!!.run {
        // Example: with en null and de and zh set, German gets key 0 and traditional Chinese gets
        // key 1.
        if (en != null) {
          audioDataMap[audioDataMap.size] = AudioLanguageItem(context.getString(R.string.label_language_english)!!, en)
        }
        if (de != null) {
          audioDataMap[audioDataMap.size] = AudioLanguageItem(context.getString(R.string.label_language_german)!!, de)
        }
        if (cn != null) {
          audioDataMap[audioDataMap.size] = AudioLanguageItem(context.getString(R.string.label_language_simplified_chinese)!!, cn)
        }
        if (zh != null) {
          audioDataMap[audioDataMap.size] = AudioLanguageItem(context.getString(R.string.label_language_traditional_chinese)!!, zh)
        }
      }
    }
  }

  /**
   * The map keeps insertion order, so a label's position in this array is the key that getAudioUrl
   * expects.
   */
  internal fun getItems() = audioDataMap.values.map<AudioLanguageItem, CharSequence> { it.audioLanguageLabel }.toTypedArray()

  internal fun getAudioUrl(index: Int) = audioDataMap[index]!!.audioUrl

  class AudioLanguageItem(var audioLanguageLabel: String, var audioUrl: String?)
}
