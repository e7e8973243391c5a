/*
 * Builds the Intents that open the app's screens, plus one email Intent. Each method pairs a
 * target activity with optional extras stored under string keys, and the receiving activity must
 * read them back with the same keys and types. The class holds no state, so its methods can be
 * called in any order. The login, main and terms intents add CLEAR_TOP and SINGLE_TOP so that an
 * instance already in the task is reused rather than stacked again.
 */
package com.valnetro.android.patient.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valnetro.android.patient.aboutus.AboutUsActivity
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.exercise.ExerciseActivity
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exercisepreview.ExercisePreviewActivity
import com.valnetro.android.patient.feedback.FeedbackActivity
import com.valnetro.android.patient.login.LoginActivity
import com.valnetro.android.patient.main.MainActivity
import com.valnetro.android.patient.settings.SettingsActivity
import com.valnetro.android.patient.terms.TermsActivity
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.android.patient.traininginfo.TrainingInfoActivity
import com.valnetro.android.patient.welcome.WelcomeActivity

class IntentProvider {
    fun getWelcomeIntent(context: Context): Intent {
        return Intent(context, WelcomeActivity::class.java)
    }

    fun getLoginIntent(context: Context): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        // If a LoginActivity is already in the task, the activities above it are finished and that
        // instance gets the intent through onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    fun getTodaysActivitiesIntent(context: Context): Intent {
        return Intent(context, TodaysActivitiesActivity::class.java)
    }

    fun getTrainingInfoIntent(context: Context, exerciseConfigs: List<ExerciseConfig>): Intent {
        val intent = Intent(context, TrainingInfoActivity::class.java)
        // The caller's List is copied into an ArrayList because putExtra has an overload for
        // ArrayList (as Serializable) but none for the List interface, so the elements must also
        // be serializable.
        var exerciseConf = ArrayList<ExerciseConfig>()
        exerciseConf.addAll(exerciseConfigs)
        intent.putExtra(
            "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIGS",
            exerciseConf
        )
        return intent
    }

    /**
     * isSingleExercise defaults to false when callers omit it.
     */
    fun getExerciseExecutionIntent(
        context: Context,
        exerciseConfig: ArrayList<ExerciseConfig>,
        isSingleExercise: Boolean = false
    ): Intent {
        val intent = Intent(context, ExerciseExecutionActivity::class.java)
        intent.putExtra(
            "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIGS",
            exerciseConfig
        )
        // Index 0 throws IndexOutOfBoundsException on an empty list, so callers must pass at least
        // one config; the first one is also sent on its own under the singular key.
        intent.putExtra(
            "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG",
            exerciseConfig[0]
        )
        // This key has no package prefix, unlike the others, so the receiver must read exactly
        // this bare string.
        intent.putExtra("INTENT_EXTRA_PARAM_IS_SINGLE_EXERCISE", isSingleExercise)
        return intent
    }

    fun getMainIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    fun getChangePasswordIntent(
        context: Context,
        passwordUpdateType: PasswordUpdateType
    ): Intent {
        val intent = Intent(context, ChangePasswordActivity::class.java)
        intent.putExtra(
            "com.valnetro.android.patient.INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE",
            passwordUpdateType
        )
        return intent
    }

    fun getExercisePreviewIntent(context: Context, exerciseDay: ExerciseDay): Intent {
        val intent = Intent(context, ExercisePreviewActivity::class.java)
        intent.putExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_DAY", exerciseDay)
        return intent
    }

    fun getExerciseIntent(context: Context, exerciseConfig: ExerciseConfig, sessionNumber: Int): Intent {
        val intent = Intent(context, ExerciseActivity::class.java)
        intent.putExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG", exerciseConfig)
        intent.putExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_SESSION_NUMBER", sessionNumber)
        return intent
    }

    fun getFeedbackIntent(context: Context, exerciseResultId: Long, exerciseConfig: ExerciseConfig): Intent {
        val intent = Intent(context, FeedbackActivity::class.java)
        // The id is a Long extra, so the receiver must read it with getLongExtra or it gets the
        // default value.
        intent.putExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_RESULT_ID", exerciseResultId)
        intent.putExtra("com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG", exerciseConfig)
        return intent
    }

    fun getSettingsIntent(context: Context): Intent {
        return Intent(context, SettingsActivity::class.java)
    }

    fun getAboutUsIntent(context: Context): Intent {
        return Intent(context, AboutUsActivity::class.java)
    }

    fun getTermsIntent(context: Context): Intent {
        val intent = Intent(context, TermsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }

    fun getFeedbackByEmailIntent(emails: Array<String>, subject: String, body: String): Intent {
        // ACTION_SENDTO with a bare mailto: URI limits resolution to email apps; the recipients go
        // in EXTRA_EMAIL rather than in the URI, and no Context is needed because the intent is
        // implicit.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(URI_MAILTO)
            putExtra(Intent.EXTRA_EMAIL, emails)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        return intent
    }

    companion object {
        /**
         * Scheme only, with no address, because addresses are passed as an extra.
         */
        const val URI_MAILTO = "mailto:"
    }
}
