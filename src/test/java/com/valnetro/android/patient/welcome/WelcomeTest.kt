/*
 * Walks the three onboarding pages with Next and checks that Start opens login, finishes the
 * screen and stores that the welcome is no longer needed. It also checks that Next still works
 * after the screen is rebuilt from saved state. Both tests pause the Choreographer first and call
 * Host.settle after each step.
 */
package com.valnetro.android.patient.welcome

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.login.LoginActivity
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Onboarding: Next walks the three pages, Start stores that the welcome is done and opens Login. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Test
    fun nextWalksThePagesAndStartOpensLogin() {
        // The pages' endless animations would keep the host's frame clock busy forever; frames run only when time passes.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        Host.settle()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val next = activity.findViewById<View>(R.id.next_button)
        val start = activity.findViewById<View>(R.id.start_button)
        assertEquals(3, pager.adapter!!.count)

        // Two clicks move from page 0 to page 2, the last of three, where Next hides and Start
        // shows.
        next.performClick(); Host.settle()
        next.performClick(); Host.settle()
        assertEquals(2, pager.currentItem)
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.VISIBLE, start.visibility)

        start.performClick(); Host.settle()
        // Robolectric records the start without running it, so the intent's target class is what
        // gets checked.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        assertFalse(app.applicationComponent.applicationLocalDataSource().isWelcomeScreenNeeded())
    }

    @Test
    fun nextStillWalksThePagesAfterTheScreenIsRecreated() {
        ShadowChoreographer.setPaused(true)
        // The screen comes back from its saved state (e.g. after a rotation): the pager restores its pages.
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        Host.settle()
        // The first screen's state goes into a bundle, and a second activity set up from it plays
        // the rebuilt screen.
        val saved = Bundle().also { first.saveInstanceState(it) }
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup(saved).get()
        Host.settle()
        activity.findViewById<View>(R.id.next_button).performClick(); Host.settle()
        // Next from the restored first page reaches page 1, so the restored pager still moves.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
