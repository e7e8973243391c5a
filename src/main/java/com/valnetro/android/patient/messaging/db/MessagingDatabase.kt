/*
 * Room database that holds only the messages table, at schema version 1 with no exported schema;
 * messagesDao returns its data access object.
 */
package com.valnetro.android.patient.messaging.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
        version = MessagingDatabase.MSG_DATABASE_VERSION,
        entities = [ChatMessageDb::class],
        exportSchema = false
)
abstract class MessagingDatabase : RoomDatabase() {
    abstract fun messagesDao(): MessagesDao

    companion object {
        const val MSG_DATABASE_VERSION = 1
    }
}
