/*
 * Answers display questions, tints views and drawables, and runs one upload-progress notification
 * through the shared builder and manager fields. notifyFileUploadNotification creates both fields
 * and posts; updateFileUploadNotification reposts with new progress; the error and cancel methods
 * end the notification and clear both fields. Update and error calls made while the fields are
 * null return without posting. Every post uses the same id, so each one replaces the one before.
 */
package com.valnetro.android.patient.view

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.valnetro.android.patient.R
import com.valnetro.android.patient.camera.VideoSetting

class UIHelper(
    private val context: Context,
    private val videoSetting: VideoSetting
) {

    companion object {
        /**
         * Public so that a channel can be created under this id; on Android 8 and later a
         * notification shows only on a channel that already exists.
         */
        const val NOTIFICATION_CHANNEL_ID_UPLOADING_RECORDED_EXERCISE_VIDEO =
            "com.valnetro.android.patient.NOTIFICATION_CHANNEL_ID_UPLOADING_RECORDED_EXERCISE_VIDEO"
        private const val NOTIFICATION_GROUP_ID_UPLOADING = 1
        private const val NOTIFICATION_GROUP_ID_FAILED_TO_UPLOAD = 2
        private const val NOTIFICATION_GROUP_UPLOAD_VIDEO_FILE =
            "com.valnetro.android.patient.NOTIFICATION_GROUP_UPLOAD_VIDEO_FILE"
        private const val MAX_PROGRESS_FILE_UPLOAD = 100
    }

    /**
     * Both stay null until notifyFileUploadNotification runs and are reset when the upload ends,
     * so their nullness marks whether an upload notification is active.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManagerCompat: NotificationManagerCompat? = null

    fun getApplicationName(): String {
        val applicationInfo = context.applicationInfo
        return context.packageManager.getApplicationLabel(applicationInfo) as String
    }

    fun isTablet(): Boolean {
        // Reads a boolean resource, so the answer depends on which resource qualifier matches the
        // current configuration, not on telephony as in ScreenUtils.
        return context.resources.getBoolean(R.bool.tablet)
    }

    fun getDisplayRealWidth() = getDisplayRealSize().x

    fun getDisplayRealHeight() = getDisplayRealSize().y

    @Suppress("DEPRECATION")
    private fun getDisplayRealSize(): Point {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getRealSize(point)
        return point
    }

    fun getOrientation(): Int {
        return context.resources.configuration.orientation
    }

    fun getRotation(): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    }

    fun setColorFilter(imageView: ImageView, color: Int, mode: PorterDuff.Mode) {
        setColorFilter(imageView, PorterDuffColorFilter(color, mode))
    }

    fun setColorFilter(imageView: ImageView, colorFilter: ColorFilter) {
        imageView.drawable.colorFilter = colorFilter
    }

    fun setColorFilter(button: Button, color: Int, mode: PorterDuff.Mode) {
        val porterDuffColorFilter = PorterDuffColorFilter(color, mode)
        setColorFilter(button, porterDuffColorFilter)
    }

    fun setColorFilter(button: Button, colorFilter: ColorFilter) {
        button.background.colorFilter = colorFilter
    }

    fun setColorFilter(layerDrawable: LayerDrawable, index: Int, color: Int, mode: PorterDuff.Mode) {
        // Mutating first gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        layerDrawable.mutate()
        layerDrawable.getDrawable(index).setColorFilter(color, mode)
    }

    fun getDarkerColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Scales only the HSV value by 0.8 and keeps hue and saturation, so a value of 1.0 becomes
        // 0.8.
        hsv[2] *= 0.8f
        return Color.HSVToColor(hsv)
    }

    fun calculateToPixel(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Truncates rather than rounds: 10 dp at density 2.75 gives 27.5, which returns 27.
        return (dp * scale).toInt()
    }

    /**
     * Keeps the video aspect ratio: with longer and shorter side ratios of 16 and 9, a width of
     * 1920 gives 1920 / 16 * 9 = 1080.
     */
    fun calculateHeightByWidth(width: Double) =
        width / videoSetting.longerSideRatio.toDouble() * videoSetting.shorterSideRatio.toDouble()

    fun setProgressBarColor(progressBar: ProgressBar, backgroundColor: Int, foregroundColor: Int) {
        val layerDrawable = progressBar.progressDrawable as LayerDrawable
        // Layer 0 is tinted as the background and layer 2 as the foreground, while layer 1 is left
        // as it is.
        var background = layerDrawable.getDrawable(0)
        var foreground = layerDrawable.getDrawable(2)
        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_OVER)
        foreground.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_OVER)
    }

    fun notifyFileUploadNotification() {
        notificationBuilder = NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL_ID_UPLOADING_RECORDED_EXERCISE_VIDEO
        ).apply {
            setSmallIcon(R.drawable.ic_file_upload_white_24dp)
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            setContentTitle(getApplicationName())
            setContentText(context.getString(R.string.message_uploading_video_file))
            // Starts as a determinate bar at 0 of 100, ongoing and with auto-cancel off, so the
            // user cannot swipe it away during the upload.
            setProgress(MAX_PROGRESS_FILE_UPLOAD, 0, false)
            setAutoCancel(false)
            setOngoing(true)
            setGroup(NOTIFICATION_GROUP_UPLOAD_VIDEO_FILE)
            notificationManagerCompat = NotificationManagerCompat.from(context)
            notificationManagerCompat?.notify(NOTIFICATION_GROUP_ID_UPLOADING, build())
        }
    }

    fun notifyFileUploadErrorNotification() {
        if (notificationBuilder == null) return
        notificationBuilder?.apply {
            setSmallIcon(R.drawable.ic_cancel_white_24dp)
            setContentText(context.getString(R.string.error_message_failed_to_upload_video_file))
            // A max and progress of zero remove the bar; the notification becomes dismissible and
            // is reposted under the same id, replacing the progress one.
            setProgress(0, 0, false)
            setOngoing(false)
            setAutoCancel(true)
        }
        notificationManagerCompat!!.notify(NOTIFICATION_GROUP_ID_UPLOADING, notificationBuilder!!.build())
        // Clearing the fields turns later update and error calls into no-ops until a new upload
        // notification is posted.
        notificationBuilder = null
        notificationManagerCompat = null
    }

    fun updateFileUploadNotification(progress: Int) {
        if (notificationBuilder == null) return
        // progress is read against MAX_PROGRESS_FILE_UPLOAD, so it is a percentage from 0 to 100.
        notificationBuilder!!.setProgress(MAX_PROGRESS_FILE_UPLOAD, progress, false)
            .setOngoing(true)
        notificationManagerCompat!!.notify(NOTIFICATION_GROUP_ID_UPLOADING, notificationBuilder!!.build())
    }

    fun cancelFileUploadNotification() {
        // Does nothing when no notification is active, because the manager is then null.
        notificationManagerCompat?.cancel(NOTIFICATION_GROUP_ID_UPLOADING)
        notificationBuilder = null
        notificationManagerCompat = null
    }

    fun getDefaultClinicColor(): Int {
        return Color.BLACK
    }
}
