/*
 * Writes and looks up audio_read rows; inserting an existing id replaces that row.
 */
package com.valtemex.melody.utils.db.ai

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AudioReadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setAudioRead(audio: AudioReadBean)

    /**
     * An empty result means there is no row for that user.
     */
    @Query("select * from audio_read where aiUserId=:aiUserId")
    fun isAudioRead(aiUserId: Long): List<AudioReadBean>
}
