/*
 * Holds one optional video File, which is null when none is set.
 */
package com.valnetro.android.patient.exerciseexecution

import java.io.File

data class VideoFile(
        val file: File? = null
)
