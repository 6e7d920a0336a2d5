/*
 * Shows a tap-to-toggle voice clip player. bindUrl creates a fresh ExoAudioPlayer and routes taps
 * to playOrPause. playOrPause either stops playback or hands the URL to the player and plays once
 * the player reports ready. A Lottie animation and a play/pause icon mirror the state. They are
 * reset on stop, on the ended state and on the player's pause callback, and the player is released
 * when the view leaves the window.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.Player
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserVoiceView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    lateinit var player: ExoAudioPlayer
    /**
     * Invoked just before a new playback starts, never on stop; defaults to doing nothing.
     */
    var clickPlayerToPlayCallback: () -> Unit = {}

    init {
        inflate(context, R.layout.view_user_voice, this)
    }

    private fun playOrPause(voiceUrl: String) {
        // Stopping resets the animation and icon here directly instead of waiting for a player
        // callback.
        if (player.isPlaying()) {
            findViewById<LottieAnimationView>(R.id.lav).cancelAnimation()
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_user_play)
            player.stop()
        } else {
            clickPlayerToPlayCallback.invoke()
            findViewById<LottieAnimationView>(R.id.lav).playAnimation()
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_user_pause)
            // Playback is not started at this point: the listener calls play() once the state
            // reaches ready, so each tap to play passes the URL to setData again.
            player.setData(voiceUrl, object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    // 4: playback ended, 3: ready to play
                    when (state) {
                        4 -> {
                            // Posts the reset to the main dispatcher so the view updates run on
                            // the main thread.
                            GlobalScope.launch(Dispatchers.Main) {
                                findViewById<LottieAnimationView>(R.id.lav).cancelAnimation()
                                findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_user_play)
                            }
                        }
                        3 -> {
                            player.play()
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    private fun releasePlayer() {
        player.stop()
        player.destroy()
    }

    fun bindUrl(url: String) {
        // Each bind replaces the click listener, so taps always use the latest url.
        setOnSingleClickListener {
            playOrPause(url)
        }
        // Calling bindUrl again releases the previous player before replacing it; player
        // must be set before any tap or detach, or the lateinit access throws.
        if (::player.isInitialized) {
            try {
                releasePlayer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        player = ExoAudioPlayer(context)
        // The pause callback resets the same views as a stop, keeping the icon and animation in
        // step with the player.
        player.exoListener = object : ExoListener() {
            override fun onPause() {
                super.onPause()
                findViewById<LottieAnimationView>(R.id.lav).cancelAnimation()
                findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_user_play)
            }
        }
    }

    /**
     * Release errors, including the UninitializedPropertyAccessException from an unset player, are
     * printed and swallowed, so detaching still reaches super.
     */
    override fun onDetachedFromWindow() {
        try {
            releasePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }
}
