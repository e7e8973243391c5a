/*
 * Room entity for rows of the messages table.
 */
package com.valnetro.android.patient.messaging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 lets Room assign the key on insert, createdAt defaults to the epoch milliseconds when
 * the object is built, and sent starts false.
 */
@Entity(tableName = "messages")
data class ChatMessageDb(
        @PrimaryKey(autoGenerate = true) val id: Long = 0,
        @ColumnInfo(name = "message") val message: String,
        @ColumnInfo(name = "created_at") val createdAt: Long = Date().time,
        @ColumnInfo(name = "type") val type: String,
        @ColumnInfo(name = "sent") val sent: Boolean = false
)
