/*
 * Shows an avatar and a sentence and toggles playback of an audio clip when the view is tapped.
 * setDailyViewData must be called first, because it stores the audio URL, attaches the click
 * listener and creates the player. handleClick, startPlayback and onDetachedFromWindow all reach
 * that player through the lateinit field. A tap on an idle view switches the icon to stop, hands
 * the URL to the player with a state listener, and records a tracking event. The listener starts
 * playback once the player is ready and restores the play icon when the clip ends.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.DailyVoiceBean
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import kotlinx.android.synthetic.main.view_daily_voice.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Reading this before setDailyViewData has run throws UninitializedPropertyAccessException,
     * which is a RuntimeException.
     */
    lateinit var player: ExoAudioPlayer

    var mDuration = 0

    private var audioUrl = ""

    init {
        View.inflate(context, R.layout.view_daily_voice, this)
    }

    fun setDailyViewData(bean: DailyVoiceBean) {
        iv_avatar?.loadAvatar(bean.avatar)

        // A null audio field becomes an empty string, so the player is never given null.
        audioUrl = bean.audio ?: ""

        tv_desc.text = bean.sentence

        setOnSingleClickListener { handleClick() }

        // Every call builds a new player and replaces the old one in the field.
        player = ExoAudioPlayer(context)

        player.exoListener = object : ExoListener() {
            override fun onPause() {
                super.onPause()
                iv_play.setImageResource(R.mipmap.home_viocebar_icon_play)
            }
        }
    }

    private fun handleClick() {
        if (player.isPlaying()) {
            iv_play.setImageResource(R.mipmap.home_viocebar_icon_play)
            stopPlayback()
        } else {
            startPlayback()
        }
    }

    private fun startPlayback() {
        iv_play.setImageResource(R.mipmap.home_viocebar_icon_stop)

        // Playback is not started here; the listener below starts it once the player reports
        // STATE_READY.
        player.setData(audioUrl, object : Player.EventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> player.play()
                    Player.STATE_ENDED -> {
                        // The icon reset is posted to the main dispatcher, so the view is only
                        // touched on the UI thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            iv_play.setImageResource(R.mipmap.home_viocebar_icon_play)
                        }
                    }
                }
            }
        })
        trackDailyClick()
    }

    private fun stopPlayback() {
        player.stop()
    }

    private fun trackDailyClick() {
        TrackingHelper.event(TrackingEvent.CLICK_DAILY_SENTENCE)
            .track()
    }

    override fun onDetachedFromWindow() {
        // The catch also covers a view detached before setDailyViewData ran, when the lateinit
        // player is still unset.
        try {
            player.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }
}
