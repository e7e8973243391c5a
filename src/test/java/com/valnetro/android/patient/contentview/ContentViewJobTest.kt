/*
 * Drives the week tab against a BackendServer that the companion starts once for the class and
 * stops after it, signing in before each test. The test opens the knowledge list and plays the
 * "Why movement helps your knee" video. It waits until the content view model's state is marked
 * uploaded, then navigates back. Finally it waits until the overview list's model for that item
 * has done set.
 */
package com.valnetro.android.patient.contentview

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.exoplayer2.ui.PlayerView
import com.valnetro.android.patient.R
import com.valnetro.android.patient.WeekJobs
import com.valnetro.android.patient.overview.OverviewFragment
import com.valnetro.android.patient.overview.OverviewItem
import com.valnetro.stub.backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentViewJobTest {
    companion object {
        lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = WeekJobs.startBackend() }
        @AfterClass @JvmStatic fun stop() = WeekJobs.stopBackend(backend)
    }

    @Before fun signIn() = WeekJobs.signIn(backend)

    /**
     * Reads Epoxy models instead of views, so the done flag is checked on data whether or not the
     * row is laid out. first throws NoSuchElementException if no model has that name, and the cast
     * fails if any model is not an OverviewItem.
     */
    private fun knowledgeItem(list: RecyclerView): OverviewItem = (list.adapter as EpoxyControllerAdapter)
        .let { adapter -> (0 until adapter.itemCount).map { adapter.getModelAtPosition(it) as OverviewItem } }
        .first { it.name == "Why movement helps your knee" }

    @Test fun watchedKnowledgeVideoPostsTheResultAndShowsItDone() {
        val activity = WeekJobs.openWeekTab().get()
        WeekJobs.click(activity.findViewById(R.id.knowledge_container))
        // Two children means the knowledge list is bound; the row search below looks only at
        // children 0 and 1, so it relies on this count.
        WeekJobs.waitUntil { activity.findViewById<RecyclerView?>(R.id.list)?.childCount == 2 }
        assertTrue(!knowledgeItem(activity.findViewById(R.id.list)).done)
        val row = activity.findViewById<RecyclerView>(R.id.list).let { l -> (0 until 2).map { l.getChildAt(it) } }
            .first { WeekJobs.texts(it).contains("Why movement helps your knee") }
        WeekJobs.click(row)
        WeekJobs.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is ContentViewFragment }
        WeekJobs.waitUntil { activity.findViewById<PlayerView?>(R.id.video) != null }
        assertTrue(WeekJobs.texts(activity.findViewById(R.id.content_frame)).containsAll(listOf("1 minute 30 seconds",
            "Why movement helps your knee", "A short talk about healing and load.")))

        WeekJobs.click(activity.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play))
        val content = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as ContentViewFragment
        WeekJobs.waitUntil(8000) { content.viewModel.store.state.wasUploaded } // past half of the 2 s video

        WeekJobs.click(activity.findViewById(R.id.toolbar_navigation_button))
        // After going back, an OverviewFragment must replace the content, get a view and hold the
        // item with done set. Until all three hold, the safe-call chain yields null or false and
        // the 20 s loop keeps polling.
        WeekJobs.waitUntil(20_000) { (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? OverviewFragment)?.view?.let { knowledgeItem(it.findViewById(R.id.list)).done } == true }
    }
}
