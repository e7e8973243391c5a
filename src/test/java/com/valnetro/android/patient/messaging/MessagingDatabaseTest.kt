package com.valnetro.android.patient.messaging

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.valnetro.android.patient.messaging.db.ChatMessageDb
import com.valnetro.android.patient.messaging.db.MessagingDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written MessagingDatabase_Impl / MessagesDao_Impl against a real (in-memory) database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingDatabaseTest {
    private lateinit var db: MessagingDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MessagingDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun storesMessagesAndPagesThemNewestFirst() {
        val dao = db.messagesDao()
        val first = dao.storeDepartingMessage(ChatMessageDb(message = "one", createdAt = 1000L, type = "MSG_PATIENT"))
        val second = dao.storeDepartingMessage(ChatMessageDb(message = "two", createdAt = 2000L, type = "MSG_PATIENT"))
        dao.storeDepartingMessage(ChatMessageDb(message = "three", createdAt = 3000L, type = "MSG_PATIENT"))
        assertEquals(second, first + 1)

        assertEquals(listOf("three", "two"), dao.queryAllMessagesWithLimit(2, 0).blockingFirst().map { it.message })
        assertEquals(listOf("one"), dao.queryAllMessagesWithLimit(2, 2).blockingFirst().map { it.message })

        dao.persistMessages(listOf(ChatMessageDb(id = first, message = "one, sent", createdAt = 1000L, type = "MSG_PATIENT", sent = true)))
        val oldest = dao.queryAllMessagesWithLimit(1, 2).blockingFirst().single()
        assertEquals("one, sent", oldest.message)
        assertEquals(true, oldest.sent)
    }
}
