/*
 * Shows one voice clip as a tappable bubble whose width grows with its duration, and plays it
 * through a lazily created ExoAudioPlayer while a per-second countdown and a Lottie animation run.
 * setAudio binds the clip and installs the bubble's click handler, which starts playback and calls
 * startCountDown. That countdown coroutine writes the shared audio object's process field.
 * resetPlayback restores the timer text, play icon and animation, and is reached from the player's
 * pause callback, the countdown's completion and the delete button. currentAudio and
 * mCurrentPlayingJob are the state those paths share.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener
import com.valtemex.melody.utils.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoicePlayView : FrameLayout {
    private var currentAudio: SendPostMessageBody.Audio? = null

    /**
     * Replaced each time playback starts and cancelled by resetPlayback; it is public, so other
     * code can also cancel the countdown.
     */
    var mCurrentPlayingJob: Job? = null

    /**
     * Invoked by the delete button after the view is hidden and playback is reset, and only when
     * setAudio has supplied a clip.
     */
    var onDelete: () -> Unit = {}

    private val audioBaseWidth = DensityUtil.dp2px(130)
    /**
     * The bubble grows toward this width: the screen width less a 26 dp margin.
     */
    private var maxAudioWidth = DisplayUtil.getScreenWidth(context) - DensityUtil.dp2px(26)

    /**
     * Created on first use with the application context. Its pause callback resets whatever clip
     * currentAudio holds, so a pause from the player side also restores the icon, timer and
     * animation.
     */
    private val player by lazy {
        ExoAudioPlayer(MainApplication.instance).also {
            it.exoListener = object : ExoListener() {
                override fun onPause() {
                    currentAudio?.let { it1 -> resetPlayback(it1) }
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        addView(inflate(context, R.layout.layout_voice_view, null))
        findViewById<ImageView>(R.id.iv_delete).setOnSingleClickListener {
            visibility = View.GONE
            if (player.isPlaying()) {
                player.stop()
            }
            // With no clip set, the handler returns here and onDelete is not called.
            currentAudio?.let {
                resetPlayback(it)
            } ?: return@setOnSingleClickListener
            onDelete()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        addView(inflate(context, R.layout.layout_voice_view, null))
        // Same delete handling as the one-argument constructor.
        findViewById<ImageView>(R.id.iv_delete).setOnSingleClickListener {
            visibility = View.GONE
            if (player.isPlaying()) {
                player.stop()
            }
            currentAudio?.let {
                resetPlayback(it)
            } ?: return@setOnSingleClickListener
            onDelete()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        addView(inflate(context, R.layout.layout_voice_view, null))
        findViewById<ImageView>(R.id.iv_delete).setOnSingleClickListener {
            visibility = View.GONE
            if (player.isPlaying()) {
                player.stop()
            }
            currentAudio?.let {
                resetPlayback(it)
            } ?: return@setOnSingleClickListener
            onDelete()
        }
    }

    /**
     * Counts audio.process down by 1000 ms each second on the main thread and shows the
     * remaining seconds in tv_timer. The loop runs while process >= 0, so it ends one tick
     * after reaching zero, e.g. 3000 shows 2s, 1s, 0s, then exits at -1000.
     */
    private fun startCountDown(audio: SendPostMessageBody.Audio){
        // Cancelling the earlier job fires its completion handler, but that handler's Main launch
        // runs only after this click handler finishes. By then mCurrentPlayingJob points to the
        // new job, so the old job leaves the view alone.
        mCurrentPlayingJob?.cancel()
        val job =
            GlobalScope.launch(Dispatchers.Main){
                while (audio.process >= 0){
                    delay(1000)
                    audio.process -= 1000
                    if (audio.process < 0) break
                    findViewById<TextView>(R.id.tv_timer).text = "${audio.process / 1000}s"
                }
            }

        mCurrentPlayingJob = job

        // Runs whenever the countdown job ends, by finishing or by cancellation, and moves the
        // reset to Main because it touches views; a job replaced by a newer one does not reset.
        job.invokeOnCompletion {
            GlobalScope.launch(context = Dispatchers.Main) {
                if (mCurrentPlayingJob == job) {
                    resetPlayback(audio)
                }
            }
        }
    }

    /**
     * Puts process back to the full duration, so the next start counts down from the top. Clears
     * the pause icon and rewinds the animation to its first frame.
     */
    private fun resetPlayback(it: SendPostMessageBody.Audio) {
        mCurrentPlayingJob?.cancel()
        it.process = it.duration
        it.isPlaying = false
        findViewById<TextView>(R.id.tv_timer).text = "${it.duration / 1000}s"
        findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_voice_play)
        findViewById<LottieAnimationView>(R.id.lav).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.lav).progress = 0f
        it.isPlaying = false
    }

    fun setAudio(audio: SendPostMessageBody.Audio) {
        // Binds the clip and sizes the bubble. For example, with a 390 px base and a 1050 px
        // maximum, each second adds 11 px, so a 30000 ms clip is 390 + 330 = 720 px wide.
        currentAudio = audio
        // Bubble width grows with the duration; 60 s reaches the full width
        findViewById<LinearLayout>(R.id.ll_voice_view)
            .layoutParams.width =
            (audioBaseWidth + (maxAudioWidth - audioBaseWidth) / 60 * audio.duration / 1000).toInt()
        findViewById<TextView>(R.id.tv_timer).text = "${audio.duration / 1000}s"
        findViewById<LinearLayout>(R.id.ll_voice_view).setOnSingleClickListener {
            // Tapping while this clip plays only stops the player and returns without touching the
            // countdown.
            if (player.isPlaying() && audio.isPlaying) {
                player.stop()
                return@setOnSingleClickListener
            }
            // Otherwise playback restarts from the beginning: any sound still playing is stopped
            // before the URL is loaded again.
            if (player.isPlaying()) {
                player.stop()
            }
            audio.isPlaying = true
            player.setData(audio.url)
            player.play()
            // Set to the full duration before the countdown starts, so a 5000 ms clip shows 4s
            // after the first second.
            audio.process = audio.duration

            startCountDown(audio)

            findViewById<ImageView>(R.id.iv_play).setImageResource(R.mipmap.ic_voice_pause)
            findViewById<LottieAnimationView>(R.id.lav).playAnimation()
        }
    }
}
