/*
 * Picks camera output sizes, finds camera ids by lens direction and builds a MediaRecorder from
 * the VideoSetting given at construction. Size selection compares each size's longer and shorter
 * side against a target ratio in integer arithmetic, so only exact ratios match.
 * createMediaRecorder turns the display rotation into an orientation hint through one of two
 * rotation tables filled in the init block, chosen by the sensor orientation. The camera lookups
 * query the CameraManager directly and pass its CameraAccessException on to the caller.
 */
package com.valnetro.android.patient.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface

import java.util.Collections

class CameraHelper(private val videoSetting: VideoSetting) {

    companion object {
        /**
         * These sensor orientations select a rotation table in createMediaRecorder; any other
         * value leaves the orientation hint unset.
         */
        private val SENSOR_ORIENTATION_DEFAULT_DEGREES = 90
        private val SENSOR_ORIENTATION_INVERSE_DEGREES = 270
    }

    /**
     * Maps a Surface rotation constant to hint degrees for a sensor mounted at 90 degrees;
     * INVERSE_ORIENTATIONS does the same for 270. Both tables belong to each instance and are
     * filled once in init.
     */
    private val DEFAULT_ORIENTATIONS = SparseIntArray()
    private val INVERSE_ORIENTATIONS = SparseIntArray()

    init {
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 90);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 270);
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 180);

        INVERSE_ORIENTATIONS.append(Surface.ROTATION_0, 270);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_180, 90);
        INVERSE_ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Returns the narrowest size whose sides match videoSetting's ratio, or the last entry when
     * none matches. Comparing the longer side with the shorter side ignores portrait or landscape.
     * With a 16:9 setting, 1080x1920 gives 1080 * 16 / 9 = 1920 and is accepted, while 1440x1080
     * gives 1920 against 1440 and is not. An empty array throws at the fallback index.
     */
    fun chooseVideoSize(choices: Array<Size>): Size {
        val candidates = ArrayList<Size>()
        for (option in choices) {
            var longerSide: Int
            var shorterSide: Int
            if (option.width > option.height) {
                longerSide = option.width
                shorterSide = option.height
            } else {
                longerSide = option.height
                shorterSide = option.width
            }
            // Multiplying before dividing keeps exact ratios exact, and near ratios fail. Against
            // 16:9, 854x480 gives 480 * 16 / 9 = 853, which is not 854, so it is rejected.
            if (longerSide == shorterSide * videoSetting.longerSideRatio / videoSetting.shorterSideRatio) {
                candidates.add(option)
            }
        }
        return if (candidates.size > 0) {
            // Sorting by ascending width puts the smallest matching size first.
            Collections.sort(candidates, SizeWidthComparator())
            candidates[0]
        } else {
            choices[choices.size - 1]
        }
    }

    fun chooseOptimalSize(choices: Array<Size>,
                          width: Int, height: Int, aspectRatio: Size): Size {
        return choices[0]
    }

    /**
     * Works like chooseVideoSize, but the target ratio comes from aspectRatio, in either
     * orientation, and the largest matching area wins. With no match it returns the first entry.
     * For aspectRatio 4:3, 1440x1080 passes because 1440 * 3 / 4 = 1080.
     */
    fun chooseOptimalSizeNew(choices: Array<Size>,
                          width: Int, height: Int, aspectRatio: Size): Size {
        val candidates = ArrayList<Size>()
        var longerSide: Int
        var shorterSide: Int

        if (aspectRatio.width > aspectRatio.height) {
            longerSide = aspectRatio.width
            shorterSide = aspectRatio.height
        } else {
            longerSide = aspectRatio.height
            shorterSide = aspectRatio.width
        }

        for (option in choices) {
            // Inside the loop, width and height hold the option's longer and shorter side, not the
            // parameters of the same name.
            var width: Int
            var height: Int
            if (option.width > option.height) {
                width = option.width
                height = option.height
            } else {
                width = option.height
                height = option.width
            }
            if (height == width * shorterSide / longerSide) {
                candidates.add(option)
            }
        }

        return if (candidates.size > 0) {
            Collections.max(candidates, CompareSizesByArea())
        } else {
            choices[0]
        }
    }

    @Throws(CameraAccessException::class)
    fun getFirstCameraId(cameraManager: CameraManager): String {
        return cameraManager.cameraIdList[0]
    }

    @Throws(CameraAccessException::class)
    fun getFrontFacingCameraId(cameraManager: CameraManager): String? {
        return getFacingCameraId(cameraManager, CameraCharacteristics.LENS_FACING_FRONT)
    }

    @Throws(CameraAccessException::class)
    fun getBackFacingCameraId(cameraManager: CameraManager): String? {
        return getFacingCameraId(cameraManager, CameraCharacteristics.LENS_FACING_BACK)
    }

    /**
     * Scans ids in the order the system lists them and returns the first whose LENS_FACING equals
     * lensFacing, or null if none does. A camera that reports no LENS_FACING makes the !! throw.
     */
    @Throws(CameraAccessException::class)
    private fun getFacingCameraId(cameraManager: CameraManager, lensFacing: Int): String? {
        var camerIds: Array<String> = cameraManager.getCameraIdList()
        for (cameraId: String in camerIds) {
            var cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
            if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == lensFacing) {
                return cameraId
            }
        }
        return null
    }

    /**
     * Builds a recorder that writes MPEG-4, with H.264 video from a surface and AAC audio from the
     * microphone. MediaRecorder rejects other call orders, so the sources are set before the
     * output format, and the format before the file, size and encoders. The recorder is returned
     * without prepare, which must run before start.
     */
    fun createMediaRecorder(videoWidth: Int, videoHeight: Int, videoFilePath: String, rotation: Int, sensorOrientation: Int): MediaRecorder {
        val mediaRecorder = MediaRecorder()
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setOutputFile(videoFilePath)
        mediaRecorder.setVideoEncodingBitRate(videoSetting.encodingBitRate)
        mediaRecorder.setVideoFrameRate(videoSetting.frameRate)
        mediaRecorder.setMaxDuration(videoSetting.maxDurationMillis)
        mediaRecorder.setMaxFileSize(videoSetting.maxFileSizeBytes)
        mediaRecorder.setVideoSize(videoWidth, videoHeight)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // With sensor orientation 90 and ROTATION_0 the hint is 90; with 270 and ROTATION_0 it is
        // 270.
        when (sensorOrientation) {
            SENSOR_ORIENTATION_DEFAULT_DEGREES -> mediaRecorder.setOrientationHint(getDefaultOrientation(rotation))
            SENSOR_ORIENTATION_INVERSE_DEGREES -> mediaRecorder.setOrientationHint(getInverseOrientation(rotation))
        }
        return mediaRecorder
    }

    /**
     * Accepts only the four Surface rotation constants; for example, ROTATION_90 yields 0. Any
     * other value throws IllegalArgumentException instead of returning SparseIntArray's default of
     * 0.
     */
    fun getDefaultOrientation(rotation: Int): Int {
        if (DEFAULT_ORIENTATIONS.indexOfKey(rotation) < 0) {
            throw IllegalArgumentException("Unknown rotation. [" + rotation + "]")
        }
        return DEFAULT_ORIENTATIONS.get(rotation);
    }

    fun getInverseOrientation(rotation: Int): Int {
        if (INVERSE_ORIENTATIONS.indexOfKey(rotation) < 0) {
            throw IllegalArgumentException("Unknown rotation. [" + rotation + "]")
        }
        return INVERSE_ORIENTATIONS.get(rotation);
    }

    /**
     * Orders sizes by ascending width; heights are not compared, so sizes of equal width tie.
     */
    class SizeWidthComparator : Comparator<Size> {
        override fun compare(s1: Size, s2: Size): Int {
            return s1.width - s2.width
        }
    }

    /**
     * Orders sizes by pixel area, reducing the Long difference to -1, 0 or 1 so the result fits an
     * Int.
     */
    class CompareSizesByArea : Comparator<Size> {

        override fun compare(lhs: Size, rhs: Size): Int {
            // We cast here to ensure the multiplications won't overflow
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }
}
