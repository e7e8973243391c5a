/*
 * Room entity for a user row keyed by a caller-supplied integer id; no tableName is given, so Room
 * names the table after the class.
 */
package com.valnetro.android.patient.messaging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "user_name") val userName: String,
        @ColumnInfo(name = "uuid") val uuid: String,
        @ColumnInfo(name = "send_bird_access_token") val sendBirdAccessToken: String,
        @ColumnInfo(name = "last_seen") val lastSeen: Long
) {
    companion object
}
