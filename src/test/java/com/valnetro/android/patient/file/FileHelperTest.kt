/*
 * Tests FileHelper's string work against a fixed base directory, with no Android runtime. It
 * covers the recorded-video file name built from a config and a time, the full path of that name,
 * and the S3 key built from an upload token's template.
 */
package com.valnetro.android.patient.file

import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.FormFields
import com.valnetro.android.patient.data.UploadToken
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Names of recorded videos, their paths and the S3 key made from the upload token. */
class FileHelperTest {

    private val helper = FileHelper(File("/videos/RecordedVideos"))

    @Test
    fun recordedVideoNameCarriesTheConfigIdAndTheTimeToTheMillisecond() {
        val date = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 5, 14, 7, 9); set(Calendar.MILLISECOND, 123) }.time
        // The name is the config id, then the day, month and four-digit year, then hours, minutes,
        // seconds and three-digit milliseconds, with .mp4 at the end.
        val name = helper.getRecordedVideoFileName(ExerciseConfig(id = 42), date)
        assertEquals("42_05032021_140709123.mp4", name)
        assertEquals("/videos/RecordedVideos/$name", helper.getRecordedVideoFilePath(name))
        // An empty name makes getRecordedVideoFilePath throw NullPointerException.
        assertThrows(NullPointerException::class.java) { helper.getRecordedVideoFilePath("") }
    }

    @Test
    fun s3KeyFillsEveryFilenamePlaceholderOfTheToken() {
        // Every ${filename} in the template is replaced, as the second case shows with two, and a
        // template without one is returned unchanged.
        fun key(template: String) = helper.getS3UploadKey(UploadToken(FormFields(template)), "42_x.mp4")
        assertEquals("exercise_results/7/42_x.mp4", key("exercise_results/7/\${filename}"))
        assertEquals("a/42_x.mp4/42_x.mp4", key("a/\${filename}/\${filename}"))
        assertEquals("fixed/key", key("fixed/key"))
    }
}
