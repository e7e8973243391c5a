/*
 * Manages the local folder of recorded exercise videos and the names used for them. It creates the
 * folder, deletes the .mp4 files in it, names a recording from an exercise id and a timestamp,
 * joins that name onto the folder path, and puts a file name into an upload token's key template.
 * Every path it builds rests on the single folder passed in at construction.
 */
package com.valnetro.android.patient.file

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.UploadToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileHelper(
    private val recordedVideosDir: File
) {

    fun makeRecordedVideosDir() {
        if (!recordedVideosDir.exists()) {
            // mkdirs also creates any missing parent folders. Its result is not checked, so a
            // failure only shows when the folder is later used.
            recordedVideosDir.mkdirs()
        }
    }

    fun clearRecordedVideos() {
        if (!recordedVideosDir.exists()) {
            return
        }

        // listFiles returns null when the path is not a readable folder, and then nothing is
        // deleted. Only names ending in .mp4 are removed; other files stay.
        recordedVideosDir.listFiles()?.let { it ->
            if (it.isNotEmpty()) {
                val mp4Files = mutableListOf<File>()

                it.forEach {
                    if (isMp4(it.name)) {
                        mp4Files.add(it)
                    }
                }

                mp4Files.forEach {
                    it.delete()
                }
            }
        }
    }

    fun isMp4(fileName: String?): Boolean {
        // The match is case-sensitive, so a name ending in .MP4 does not count. A null name gives
        // false.
        return fileName != null && fileName.endsWith(".$EXTENSION_MP4")
    }

    fun getRecordedVideoFileName(
        exerciseConfig: ExerciseConfig,
        date: Date
    ): String {
        val simpleDateFormat = SimpleDateFormat(FORMAT_VIDEO_FILE_DATE, Locale.getDefault())
        val timeString = simpleDateFormat.format(date)

        // With id 12 and a time string T from the ddMMyyyy_HHmmssSSS pattern, the result is
        // 12_T.mp4. The %1$d slot needs an integral id.
        return String.format(
            Locale.getDefault(),
            FORMAT_RECORDED_EXERCISE_VIDEO_FILE_NAME,
            exerciseConfig.id,
            timeString
        )
    }

    fun getRecordedVideoFilePath(fileName: String): String {
        // An empty name is rejected with a NullPointerException instead of returning the bare
        // folder path.
        if (fileName.isEmpty()) {
            throw NullPointerException("fileName is null or empty.")
        }

        return recordedVideosDir.absolutePath + "/" + fileName
    }

    fun getS3UploadKey(
        uploadToken: UploadToken,
        fileName: String
    ): String {
        // Replaces every literal ${filename} placeholder in the token's key with the file name. A
        // key without the placeholder comes back unchanged.
        return uploadToken
            .formFields
            .key
            .replace(
                oldValue = "\${filename}",
                newValue = fileName
            )
    }

    companion object {
        private const val EXTENSION_MP4 = "mp4"

        private const val FORMAT_RECORDED_EXERCISE_VIDEO_FILE_NAME = "%1\$d_%2\$s.mp4"
        private const val FORMAT_VIDEO_FILE_DATE = "ddMMyyyy_HHmmssSSS"
    }
}
