/*
 * Store state tracking a running upload and whether one has finished.
 */
package com.valnetro.android.patient.contentview

data class ContentViewState(
        val isUploading: Boolean,
        val wasUploaded: Boolean = false
)
