/*
 * Room entity for the audio_read table: rows keyed by id, each tied to an aiUserId.
 */
package com.valtemex.melody.utils.db.ai

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_read")
class AudioReadBean {

    @PrimaryKey
    @ColumnInfo
    var id: Long = 0

    @ColumnInfo
    var aiUserId: Long = 0
}
