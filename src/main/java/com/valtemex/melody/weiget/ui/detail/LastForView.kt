/*
 * Displays a time counter as HH:mm:ss that grows by one second each second, starting from the
 * value given to setTime. setTime stores the start value and restarts a java.util.Timer, whose
 * ticks are posted to the UI thread. Detaching from the window cancels the timer.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class LastForView : FrameLayout {

    constructor(context: Context) : super(context) {
        val view = FrameLayout.inflate(context, R.layout.layout_detail_timer, null)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = FrameLayout.inflate(context, R.layout.layout_detail_timer, null)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = FrameLayout.inflate(context, R.layout.layout_detail_timer, null)
        addView(view)
    }

    private var running = false
    private var timer: Timer? = null
    /**
     * Counter in milliseconds, read and written only inside posted runnables, which means on the
     * UI thread.
     */
    private var time: Long = 0L

    /**
     * Formatting in GMT makes the millisecond count read as elapsed time rather than local clock
     * time. For example, 3723000 ms shows as 01:02:03, and HH wraps back to 00 after 24 hours.
     */
    private val hourFormat = SimpleDateFormat("HH").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    private val minuteFormat = SimpleDateFormat("mm").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    private val secondFormat = SimpleDateFormat("ss").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    private fun startTimer() {
        timer?.cancel()
        val current = Timer()
        timer = current
        // The first tick comes one second after the start and then every second, so the display
        // first advances one second after setTime.
        current.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer thread. The count and rendering are posted to the UI thread.
                post {
                    // A tick from a timer that setTime has already replaced is ignored, so a
                    // restart never adds an extra second.
                    if (timer === current) {
                        time += 1000L
                        renderTime(this@LastForView)
                    }
                }
            }
        }, 1000L, 1000L)
    }

    private fun updateDisplay() {
        runCatching {
            post {
                renderTime(this)
            }
        }
    }

    private fun renderTime(view: LastForView) {
        view.findViewById<TextView>(R.id.tv_time).text =
            view.hourFormat.format(view.time) + ":" + view.minuteFormat.format(view.time) + ":" + view.secondFormat.format(
                view.time
            )

    }

    override fun onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window; they do not resume until setTime is
        // called again.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setTime(time: Long) {
        // Inside this post, updateDisplay queues a further render that runs after time is assigned
        // below, so the first render shows the new value.
        post {
            updateDisplay()
            this.time = time
            startTimer()
        }
    }
}
