/*
 * Callbacks that report a file upload's success, its failure with the cause, and its progress.
 */
package com.valnetro.android.patient.service

interface ExerciseResultFileUploadListener {
    fun onFileUploadSuccess()
    fun onFileUploadError(throwable: Throwable)
    fun updateFileUploadNotification(progress: Int)
}
