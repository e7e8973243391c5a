/*
 * Holds mutable recording parameters: target side ratio, frame rate, bit rate, duration and
 * file-size limits.
 */
package com.valnetro.android.patient.camera

class VideoSetting(var longerSideRatio: Int,
                   var shorterSideRatio: Int,
                   var frameRate: Int,
                   var encodingBitRate: Int,
                   var maxDurationMillis: Int,
                   var maxFileSizeBytes: Long)
