/*
 * A voice-record widget run by a five-value state field. For each state, setState shows the
 * matching controls, replaces the progress view's click handler and notifies the RecordListener.
 * The inner RecordTimer is a main-looper Handler that adds 20 ms per tick, advances the progress
 * and time labels, and forces the recorded state at the 10 s cap. Stopping before the 3 s minimum
 * sets isLessText and returns to ready. There the flag picks a different hint once and is then
 * cleared. Detaching the view removes any pending ticks.
 */
package com.valtemex.melody.weiget.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.config.base.listener.voice.RecordListener
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.view_record.view.*

class RecordView : FrameLayout {
    var recordListener: RecordListener? = null

    // Bound to the main looper, so tick handling can update views directly.
    private val timer = RecordTimer(Looper.getMainLooper())

    val STATE_READY = 0
    val STATE_RECORDING = 1
    val STATE_RECORDED = 2
    val STATE_PLAYING = 3
    val STATE_PAUSE = 4

    private var state = 0

    fun getState() = state

    // Copied from the timer when a take ends. The playback countdown is computed from it.
    var currentRecordDuration = 0L

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        FrameLayout.inflate(context, R.layout.view_record, this)
        setState(STATE_READY)
        // Discards the take by returning to ready, which clears the time label and progress.
        tv_delete.setOnSingleClickListener {
            setState(STATE_READY)
        }

        tv_play.setOnSingleClickListener {
            // From recorded or paused this starts playback. From any other state, including
            // playing, it returns to recorded, which restores the play icon.
            if(state == STATE_RECORDED || state == STATE_PAUSE) {
                setState(STATE_PLAYING)
            } else {
                setState(STATE_RECORDED)
            }
        }

        tv_complete.setOnSingleClickListener {
            // Setting recorded first means onRecordStop and onRecorded fire before onComplete.
            setState(STATE_RECORDED)
            recordListener?.onComplete()
        }
    }

    fun showPlayControls() {
        ll_play.visibility = View.VISIBLE
        tv_time.visibility = View.GONE
        v_proress.visibility = View.GONE
        tv_hint.visibility = View.GONE
    }

    fun showRecordControls(){
        ll_play.visibility = View.GONE
        tv_time.visibility = View.VISIBLE
        v_proress.visibility = View.VISIBLE
        v_proress.visibility = View.VISIBLE
        tv_hint.visibility = View.VISIBLE
    }

    fun setRecorded() {
        setState(STATE_RECORDED)
    }

    // Set when a recording was stopped before reaching the minimum duration
    var isLessText = false

    fun updateCountdown(progress: Float) {
        // Progress is treated as the played fraction. For example, 6000 ms at progress 0.25 gives
        // 6000*0.75/1000 = 4.5, which truncates to 4s.
        val second = (currentRecordDuration * (1 - progress) / 1000).toInt()
        tv_count.text = "${second}s"
    }

    override fun onDetachedFromWindow() {
        timer.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setState(newState: Int) {
        state = newState
        if(newState == STATE_READY) {
            showRecordControls()

            tv_time.text = ""
            v_proress.progress = 0L

            // The short-recording hint appears only on the first ready transition after a
            // too-short stop, since the flag is cleared just below.
            if(isLessText) {
                tv_hint.text = context.getString(R.string.time_less_then_5s)
            } else tv_hint.text = context.getString(R.string.record_hint)

            isLessText = false
            v_proress.setOnClickListener {
                setState(STATE_RECORDING)
            }
            recordListener?.onReady()
        } else if(newState == STATE_RECORDING) {
            // Zeroing first makes each take time from 0 ms.
            timer.resetDuration()
            timer.scheduleTick()

            tv_hint.text = context.getString(R.string.recording)
            v_proress.setOnClickListener {
                // Tapping while recording stops the take. At 3000 ms or more it is kept. Below
                // that, ticks are cancelled before returning to ready, so no late tick updates the
                // labels.
                if(timer.isLongEnough()) {
                    setState(STATE_RECORDED)
                } else {
                    isLessText = true
                    timer.cancelTimer()
                    setState(STATE_READY)
                }
            }
            recordListener?.onRecordStart()
        } else if(newState == STATE_RECORDED) {
            showPlayControls()
            tv_play.setImageResource(R.mipmap.play)

            // Read before the timer is cancelled. A 4570 ms take shows 4s because integer division
            // truncates.
            currentRecordDuration = timer.getDuration()
            tv_count.text = "${currentRecordDuration / 1000}s"

            timer.cancelTimer()
            v_proress.setOnClickListener {
                setState(STATE_PLAYING)
            }
            recordListener?.onRecordStop()
            recordListener?.onRecorded()
        } else if(newState == STATE_PLAYING) {

            tv_play.setImageResource(R.mipmap.pause)

            tv_hint.text = context.getString(R.string.playing)

            // Tapping the progress view while playing re-enters the playing state and fires onPlay
            // again.
            v_proress.setOnClickListener {
                setState(STATE_PLAYING)
            }
            recordListener?.onPlay()
        }
    }

    inner class RecordTimer(looper: Looper): Handler(looper) {
        private val maxDuration = 10 * 1000
        private val minDuration = 3 * 1000

        private var duration = 0L

        fun getMaxDuration() = maxDuration

        fun getMinDuration() = minDuration

        fun getDuration() = duration

        fun isLongEnough() = duration >= minDuration

        fun resetDuration() {
            duration = 0L
        }

        fun setDuration(duration: Long) {
            this.duration = duration
        }

        fun scheduleTick() {
            sendEmptyMessageDelayed(0, 20)
        }

        fun cancelTimer() {
            removeCallbacksAndMessages(null)
        }

        override fun handleMessage(msg: Message) {
            // Each tick adds a fixed 20 ms rather than measuring elapsed time, so the total counts
            // ticks. Progress is duration/15, so 10000 ms gives 666.
            duration += 20
            v_proress.progress = duration / 15
            tv_time.text = "${duration / 1000}s"

            // 10000 ms is reached after 500 ticks, and the take then ends by itself. Otherwise the
            // next tick is queued.
            if(duration >= maxDuration) {
                setState(STATE_RECORDED)
            } else {
                sendEmptyMessageDelayed(0, 20)
            }
        }
    }
}
