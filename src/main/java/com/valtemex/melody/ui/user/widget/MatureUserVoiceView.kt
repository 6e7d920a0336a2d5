/*
 * Turns a tap into playing or stopping one voice clip from a URL, with a Lottie animation and a
 * play/pause icon showing the state. bindUrl has to run before taps do anything, because it sets
 * the click handler and creates the player. Each call to bindUrl releases any earlier player and
 * makes a new ExoAudioPlayer whose pause callback resets the animation and icon. togglePlayback
 * either stops playback or loads the URL and starts it once the player reports ready, and the
 * player is released when the view leaves the window. Child views are found through
 * findCachedView, which keeps each lookup by id.
 */
package com.valtemex.melody.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MatureUserVoiceView constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_mature_user_voice, this)
    }

    /**
     * Replaced on every bindUrl call, and reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var player: ExoAudioPlayer
    fun bindUrl(url: String) {
        // The lambda captures this url, so a later bindUrl call plays the new URL instead.
        setOnSingleClickListener {
            togglePlayback(url)
        }
        // Calling bindUrl again releases the previous player before replacing it.
        if (::player.isInitialized) {
            try {
                releasePlayer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        player = ExoAudioPlayer(context)
        player.exoListener = object : ExoListener(){
            // A pause from the player stops the animation and sets the play icon.
            override fun onPause() {
                super.onPause()
                findCachedView<LottieAnimationView>(R.id.lav)!!.pauseAnimation()
                findCachedView<ImageView>(R.id.iv_play_status)!!.setImageResource(R.mipmap.ic_play_20)
            }

        }
    }

    /**
     * Branches on isPlaying: if playing, it resets the UI and stops. Otherwise it shows the
     * playing UI at once and only calls play when the setData listener reports STATE_READY.
     */
    private fun togglePlayback(url: String) {
        if (player.isPlaying()) {
            findCachedView<LottieAnimationView>(R.id.lav)!!.pauseAnimation()
            findCachedView<ImageView>(R.id.iv_play_status)!!.setImageResource(R.mipmap.ic_play_20)
            player.stop()
        } else {
            findCachedView<LottieAnimationView>(R.id.lav)!!.playAnimation()
            findCachedView<ImageView>(R.id.iv_play_status)!!.setImageResource(R.mipmap.ic_voice_pause)
            player.setData(url, object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        ExoPlayer.STATE_READY -> {
                            player.play()
                        }
                        ExoPlayer.STATE_ENDED -> {
                            // The end-of-clip reset is posted to Dispatchers.Main so the view
                            // changes run on the main thread.
                            GlobalScope.launch(Dispatchers.Main) {
                                findCachedView<LottieAnimationView>(R.id.lav)!!.pauseAnimation()
                                findCachedView<ImageView>(R.id.iv_play_status)!!.setImageResource(
                                    R.mipmap.ic_play_20
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Both callers wrap this in try/catch, so any exception is only printed. That includes the one
     * thrown when bindUrl never ran.
     */
    private fun releasePlayer() {
        player.stop()
        player.destroy()
    }

    /**
     * The player is released before the superclass detach runs.
     */
    override fun onDetachedFromWindow() {
        try {
            releasePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDetachedFromWindow()
    }

    private val viewCache = mutableMapOf<Int, View?>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cached hit is returned directly. Otherwise findViewById runs and only non-null results are
     * stored, so a missing id is searched again on each call.
     */
    fun <T : View> findCachedView(id: Int): T? {
        val cachedView = viewCache[id] as? T
        if (cachedView != null) {
            return cachedView
        }

        val findViewById = findViewById<T>(id)
        if (findViewById != null) {
            viewCache[id] = findViewById
        }
        return findViewById
    }
}
