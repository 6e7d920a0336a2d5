/*
 * Holds every live ExoAudioPlayer so that one plays at a time: when a listed player starts,
 * markPlaying pauses the one marked before it, and players that left the list through destroy are
 * ignored.
 */
package com.valtemex.melody.utils.media.voice

import android.annotation.SuppressLint

object ExoAudioManager {

    val list = arrayListOf<ExoAudioPlayer>()

    @SuppressLint("StaticFieldLeak")
    var mCurrentPlaying: ExoAudioPlayer? = null

    fun addInManager(player: ExoAudioPlayer) {
        list.add(player)
    }

    fun removeFromManager(player: ExoAudioPlayer) {
        list.remove(player)
    }


    fun markPlaying(exoAudioPlayer: ExoAudioPlayer) {
        if (exoAudioPlayer in list) {
            if (mCurrentPlaying != null && mCurrentPlaying != exoAudioPlayer) {
                mCurrentPlaying?.pause()
            }
            mCurrentPlaying = exoAudioPlayer
        }
    }


}
