/*
 * One Robolectric test of VerticalScrollTextView: it checks that sleep time and text colour come
 * from XML attributes, then drives the main looper's clock to see the view step through three
 * strings, report each new index to its listener, and go quiet after stopScroll.
 */
package com.valtemex.melody.weiget

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import com.valtemex.melody.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerticalScrollTextViewTest {

    @Test
    fun readsItsAttributesAndScrollsThroughTheStringsInTurn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sleepTime, "500")
            .addAttribute(R.attr.animDuration, "100")
            .addAttribute(R.attr.textColor, "#ff0000")
            .build()
        val view = VerticalScrollTextView(activity, attrs)
        assertEquals(500, VerticalScrollTextView.getSleepTime(view))
        assertEquals(Color.RED, (view.getChildAt(0) as TextView).currentTextColor)

        val shown = mutableListOf<Int>()
        view.setListener { shown.add(it) }
        view.setDataSource(mutableListOf("one", "two", "three"))
        assertEquals("one", (view.getChildAt(0) as TextView).text.toString())

        view.startScroll()
        // Three 500 ms waits and one of 100 ms, the animDuration, cover three sleep-and-slide
        // turns; with three strings the index wraps, so the expected order is 1, 2, 0.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1, 2, 0), shown)

        view.stopScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(3, shown.size)
    }
}
