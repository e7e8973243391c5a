/*
 * Declares what an exercise info view handles: showing a config, artwork or video loading state,
 * an equipment list, and clicks on settings and instructions.
 */
package com.valnetro.android.patient.exerciseexec

import android.graphics.Bitmap
import com.valnetro.android.patient.data.ExerciseConfig

interface ExerciseInfoContract {
    interface View {
        fun setExerciseConfig(exerciseConfig: ExerciseConfig)
        fun setUseArtwork(useArtwork: Boolean)
        fun setDefaultArtworkOfVideoView(bitmap: Bitmap)
        fun setVideoLoading(isLoading: Boolean)
        fun inflateEquipment(data: Collection<String>)
        fun onSettingsClicked()
        fun onInstructionClicked()
    }
}
