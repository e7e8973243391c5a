/*
 * Starts and cancels S3 uploads into one fixed bucket through a TransferUtility. Each object key
 * comes from FileHelper putting the file's name into the upload token's key template, and the last
 * key used is kept.
 */
package com.valnetro.android.patient.file

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.valnetro.android.patient.data.UploadToken
import java.io.File

class S3FileUploader(
    private val bucketName: String,
    private val transferUtility: TransferUtility,
    private val fileHelper: FileHelper
) {
    /**
     * Holds the key of the most recent upload call, and is null until upload is first called.
     */
    var s3UploadKey: String? = null
        private set

    fun upload(uploadToken: UploadToken, file: File): TransferObserver {
        val fileName = file.name

        val s3UploadKey = fileHelper
            .getS3UploadKey(uploadToken, fileName)
            .also {
                this.s3UploadKey = it
            }

        return transferUtility
            .upload(bucketName, s3UploadKey, file)
    }

    fun cancel(id: Int) {
        val observer = transferUtility.getTransferById(id)

        // An unknown id gives no observer, and nothing happens. A completed transfer is left
        // alone, and a transfer in any other state is cancelled.
        observer?.let {
            if (observer.state == TransferState.COMPLETED) {
                return
            } else {
                transferUtility.cancel(id)
            }
        }
    }
}
