/*
 * Robolectric tests of RecordView's ready, recording, recorded and playing states, driven by
 * clicks and by the main looper's fake clock. A listener on the view logs each callback by name
 * into events, so the first test can check the whole order of callbacks at its end.
 */
package com.valtemex.melody.weiget.voice

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.base.listener.voice.RecordListener
import com.valtemex.melody.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val view = RecordView(activity, Robolectric.buildAttributeSet().build()).apply {
        recordListener = object : RecordListener {
            override fun onReady() { events.add("ready") }
            override fun onRecordStart() { events.add("start") }
            override fun onRecordStop() { events.add("stop") }
            override fun onRecorded() { events.add("recorded") }
            override fun onPlay() { events.add("play") }
            override fun onComplete() { events.add("complete") }
        }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * Every tap is followed by 600 ms of looper time, which also counts toward any recording under
     * way.
     */
    private fun tap(id: Int) {
        view.findViewById<View>(id).performClick()
        advance(600)
    }

    @Test
    fun aTooShortTakeGoesBackToReadyAndALongEnoughOneCanBePlayed() {
        assertEquals(view.STATE_READY, view.getState())
        assertEquals(activity.getString(R.string.record_hint), text(R.id.tv_hint))

        tap(R.id.v_proress)
        assertEquals(view.STATE_RECORDING, view.getState())
        tap(R.id.v_proress)
        assertEquals(view.STATE_READY, view.getState())
        assertEquals(activity.getString(R.string.time_less_then_5s), text(R.id.tv_hint))

        tap(R.id.v_proress)
        advance(3000)
        // This take lasts 600 ms from the first tap plus 3000 ms, about 3.6 s, shown in whole
        // seconds as "3s"; the first take, only 600 ms, was refused.
        tap(R.id.v_proress)
        assertEquals(view.STATE_RECORDED, view.getState())
        assertEquals("3s", text(R.id.tv_count))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_play).visibility)

        tap(R.id.tv_play)
        assertEquals(view.STATE_PLAYING, view.getState())
        tap(R.id.tv_complete)
        // The short take gives start then ready; the second gives start, stop, recorded; playing
        // and then completing give play, stop, recorded, complete.
        assertEquals(listOf("start", "ready", "start", "stop", "recorded", "play", "stop", "recorded", "complete"), events)
    }

    @Test
    fun recordingStopsByItselfAtTheMaximum() {
        tap(R.id.v_proress)
        advance(11_000)
        assertEquals(view.STATE_RECORDED, view.getState())
        assertEquals("10s", text(R.id.tv_count))
    }
}
