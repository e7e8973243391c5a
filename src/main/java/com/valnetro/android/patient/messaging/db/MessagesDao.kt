/*
 * Room access to the messages table: single and batch inserts plus a paged query that returns the
 * newest rows first.
 */
package com.valnetro.android.patient.messaging.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Observable

@Dao
interface MessagesDao {
    @Insert
    fun storeDepartingMessage(message: ChatMessageDb): Long

    /**
     * A row whose id already exists replaces the stored one instead of failing the insert.
     */
    @Insert(onConflict = REPLACE)
    fun persistMessages(messages: List<ChatMessageDb>)

    @Query("select * from messages order by created_at desc limit :limit offset :offset")
    fun queryAllMessagesWithLimit(limit: Int, offset: Int): Observable<List<ChatMessageDb>>
}
