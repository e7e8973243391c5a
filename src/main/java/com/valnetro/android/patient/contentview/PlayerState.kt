/*
 * Mutable snapshot of video playback whose position and length give the share of the video watched
 * so far.
 */
package com.valnetro.android.patient.contentview

class PlayerState constructor (
    var isPlaying: Boolean = false,
    var position: Long = 0,
    var totalMillis: Long = 0,
    var currentPosition: Long = 0
) {
    private var uploaded = false
    private var uploading = false

    fun getPercentage(): Long {
        // Uses integer division: 4500 of 9000 ms gives 50. A totalMillis of zero throws
        // ArithmeticException.
        return (currentPosition * 100) / totalMillis
    }

    fun isUploadedOrUploading(): Boolean{
        return uploaded || uploading
    }


    override fun toString(): String {
        return "isPlaying: $isPlaying, " +
                "position: $position, " +
                "totalMillis: $totalMillis, " +
                "currentPosition: $currentPosition " +
                ""
    }
}
