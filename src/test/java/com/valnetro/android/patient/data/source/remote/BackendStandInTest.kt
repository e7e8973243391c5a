package com.valnetro.android.patient.data.source.remote

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.stub.host.Host
import com.valnetro.stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The app's own data layer (PatientRemoteDataSource as ApplicationModule builds it, base URL from the apiBaseUrl
 * setting) against the backend stand-in: login, read today's plan, post a result, see the item done.
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Host.use(BackendServer.start(0))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Host.release()
        }
    }

    @Test
    fun logsInReadsThePlanAndPostsAResult() {
        val component = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent
        val dataSource = component.patientRemoteDataSource()
        val login = backend.state().login()

        val refused = runCatching { dataSource.login(login, "not-the-password").blockingFirst() }.exceptionOrNull()
        assertEquals(422, (refused as HttpException).code())

        val session = dataSource.login(login, backend.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(session.token)

        val plan = dataSource.getTherapyPlans().blockingFirst().single()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val week = dataSource.getTherapyPlansForWeek(plan.id, Date()).blockingFirst()
        val day = week.exerciseDays!!.first {
            it.exerciseKind == ExerciseDay.Kind.EXERCISE && it.isActive && SimpleDateFormat("yyyy-MM-dd").format(it.date!!) == today
        }

        val now = Date()
        val result = dataSource.postExerciseResult(
            ExerciseResult(day.exerciseConfigId, day.sessionNumber, 1, false, 3, now, now, null, null)
        ).blockingFirst()
        assertTrue(result.uploadToken.formFields.key.contains("\${filename}"))

        val after = dataSource.getTherapyPlan(plan.id).blockingFirst().exerciseDays!!.single { it.id == day.id }
        assertTrue(after.isCompleted)
        assertFalse(dataSource.getTherapyPlan(plan.id).blockingFirst().exerciseDays!!.any { it.id != day.id && it.isCompleted })
    }
}
