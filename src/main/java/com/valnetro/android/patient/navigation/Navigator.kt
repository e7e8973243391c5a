/*
 * Turns navigation requests into started activities: each public method asks the IntentProvider
 * for the matching intent and starts it from the caller's context. The class holds no state of its
 * own, so one instance can serve any screen. Email feedback is the one path that also uses the
 * StringFormatter for subject and body text. It is also the only path that checks some app can
 * handle the intent before starting it.
 */
package com.valnetro.android.patient.navigation

import android.content.Context
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.view.activity.IntentProvider
import java.util.ArrayList

class Navigator(
        private val intentProvider: IntentProvider,
        private val stringFormatter: StringFormatter
) {

    companion object {
        /**
         * The single recipient of the feedback email built in navigateToFeedbackByEmail.
         */
        const val SUPPORT_EMAIL = "feedback@company.example"
    }

    /**
     * startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the intent, so
     * these methods expect an Activity context unless the provider sets that flag.
     */
    fun navigateToWelcome(context: Context) {
        context.startActivity(intentProvider.getWelcomeIntent(context))
    }

    fun navigateToLogin(context: Context) {
        context.startActivity(intentProvider.getLoginIntent(context))
    }

    fun navigateToTodaysActivities(context: Context) {
        context.startActivity(intentProvider.getTodaysActivitiesIntent(context))
    }

    fun navigateToTrainingInfo(context: Context,
                               exerciseConfigs: List<ExerciseConfig>) {

        context.startActivity(
                intentProvider.getTrainingInfoIntent(
                        context, exerciseConfigs
                )
        )
    }

    fun navigateToExerciseExecution(context: Context,
                                    exerciseConfig: ArrayList<ExerciseConfig>,
                                    isSingleExercise: Boolean = false) {
        context.startActivity(
                intentProvider.getExerciseExecutionIntent(
                        context, exerciseConfig, isSingleExercise)
        )
    }

    /**
     * Main is an alias for today's activities, so changing the home screen only means changing
     * this one call.
     */
    fun navigateToMain(context: Context) {
        navigateToTodaysActivities(context)
    }

    fun navigateToChangePassword(context: Context, passwordUpdateType: PasswordUpdateType) {
        context.startActivity(intentProvider.getChangePasswordIntent(context, passwordUpdateType))
    }

    fun navigateToExercisePreview(context: Context, exerciseDay: ExerciseDay) {
        context.startActivity(intentProvider.getExercisePreviewIntent(context, exerciseDay))
    }

    /**
     * sessionNumber is passed through unchecked; any range rule belongs to the intent provider or
     * the target screen.
     */
    fun navigateToExercise(context: Context, exerciseConfig: ExerciseConfig, sessionNumber: Int) {
        context.startActivity(intentProvider.getExerciseIntent(context, exerciseConfig, sessionNumber))
    }

    fun navigateToFeedback(context: Context, exerciseResultId: Long, exerciseConfig: ExerciseConfig) {
        context.startActivity(intentProvider.getFeedbackIntent(context, exerciseResultId, exerciseConfig))
    }

    fun navigateToSettings(context: Context) {
        context.startActivity(intentProvider.getSettingsIntent(context))
    }

    fun navigateToAboutUs(context: Context) {
        context.startActivity(intentProvider.getAboutUsIntent(context))
    }

    fun navigateToTerms(context: Context) {
        context.startActivity(intentProvider.getTermsIntent(context))
    }

    /**
     * Subject and body text are read from the StringFormatter each time this runs, not cached.
     */
    fun navigateToFeedbackByEmail(context: Context) {
        startEmailApp(context,
                emails = arrayOf(SUPPORT_EMAIL),
                subject = stringFormatter.getFeedbackEmailSubject(),
                body = stringFormatter.getFeedbackEmailBody())
    }

    private fun startEmailApp(context: Context, emails: Array<String>, subject: String, body: String) {
        val intent = intentProvider.getFeedbackByEmailIntent(emails, subject, body)
        // resolveActivity returns null when no installed app can handle the intent, and starting
        // it anyway would throw ActivityNotFoundException. In that case the request is dropped
        // silently and the caller gets no signal.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

}
