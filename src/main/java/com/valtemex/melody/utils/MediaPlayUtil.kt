/*
 * Keeps one app-wide ExoAudioPlayer and drives it through a shared status value and stored
 * callbacks. play() stops any running sound, stores the URL and callbacks, and passes the URL to
 * setData together with stateListener. When the player reports ready while status is playing, the
 * listener runs onStart once and starts playback. The ended state runs onCompletion, and the
 * ExoListener set in init marks status paused and runs the pause callback.
 */
package com.valtemex.melody.utils

import android.annotation.SuppressLint
import com.google.android.exoplayer2.Player
import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener

object MediaPlayUtil{
    @SuppressLint("StaticFieldLeak")
    val player =  ExoAudioPlayer(MainApplication.getInstance())

    /**
     * Read by stateListener: a ready state starts playback only while this is STATE_PLAYING.
     */
    var status = MediaState.STATE_IDEL

    //当前正在播放的url
    var mCurrentPlayUrl: String = ""
    //开始播放回调
    var mOnStart: (() -> Unit) = {  }
    //暂停播放回调
    var mOnPause: (()  ->Unit) = {  }
    //完成回调
    var mOnCompletion: (() ->Unit)? = {  }
    //当前url的开始回调是否已触发
    private var mStartNotified = false

    val stateListener = object : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            when(state){
                // Player.STATE_READY: while playback is requested, run the start callback once per
                // URL, then call play() so playback begins once buffering completes.
                3 ->{
                    //开始播放
                    if (status == MediaState.STATE_PLAYING) {
                        if (!mStartNotified) {
                            mStartNotified = true
                            mOnStart()
                        }
                        player.play()
                    }
                }
                // State 4 is Player.STATE_ENDED; a null completion callback is skipped.
                4 ->{
                    //结束
                    mOnCompletion?.invoke()
                }
            }
        }
    }

    init {
        player.exoListener = object : ExoListener() {
            override fun onPause() {
                status = MediaState.STATE_PAUSE
                mOnPause.invoke()
            }
        }
    }

    /**
     * play 播放
     * url 播放的链接
     * onCompletion 播放完成
     */
    fun play(url: String,onStart : ()->Unit = {},onPause :()->Unit = {},onCompletion: (()->Unit)?){
        //停止播放
        if (player.isPlaying()) player.stop()
        mCurrentPlayUrl = url
        mOnStart = onStart
        mOnPause = onPause
        mOnCompletion = onCompletion
        // Cleared for each URL so the next ready state reports start again for the new track.
        mStartNotified = false
        //设置播放地址
        try {
            player.setData(url,stateListener)
            // Set only after setData returns; if it throws, status stays idle and no later ready
            // state starts sound.
            status = MediaState.STATE_PLAYING
        }catch (e:Throwable){
            status = MediaState.STATE_IDEL
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    fun replay(){
        // Reuses the stored URL and callbacks, and because play() clears mStartNotified, onStart
        // fires again.
        play(mCurrentPlayUrl,mOnStart,mOnPause,mOnCompletion)
    }

    fun resume(){
        try {
            player.play()
            status = MediaState.STATE_PLAYING
        }catch (e:Throwable){
            (e as java.lang.Throwable).printStackTrace()
        }
    }

    fun seekTo(progress: Long){
        player.seekTo(progress)
    }

    fun pause(){
        try {
            player.pause()
            status = MediaState.STATE_PAUSE
        }catch (e:Throwable){(e as java.lang.Throwable).printStackTrace()}
    }

    fun stop(){
        try {
            player.stop()
            status = MediaState.STATE_IDEL
        }catch (e: Throwable){(e as java.lang.Throwable).printStackTrace()}
    }
}
