/*
 * Robolectric tests of three app views built on third-party widgets: a recycler view that is
 * expected to hide an input panel on a touch, a popup whose copy row runs a callback and detaches
 * the popup, and a tab title that turns bold when a CommonNavigator selects its page. Each test
 * drives the view only through its public calls and checks the visible outcome.
 */
package com.valtemex.melody.weiget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.effective.android.panel.PanelSwitchHelper
import com.valtemex.melody.R
import com.valtemex.melody.weiget.home.MoreActionPopup
import com.valtemex.melody.weiget.indicator.magic.HomeIndicatorPageTitle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTapOnTheEmptyListAreaClosesThePanel() {
        val list = AutoHidePanelRecyclerView(activity)
        val panel = View(activity)
        list.setPanelSwitchHelper(PanelSwitchHelper(EditText(activity), panel))
        val now = SystemClock.uptimeMillis()
        // The event has equal down and event times and no meta state, and no ACTION_UP follows, so
        // the panel is expected to close on the down alone.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun aPopupRowRunsItsActionAndClosesThePopup() {
        var copied = false
        val popup = MoreActionPopup(activity)
        popup.onCopy = { copied = true }
        popup.show()
        popup.findViewById<LinearLayout>(R.id.ll_copy).performClick()
        assertTrue(copied)
        // A null parent means the popup view is no longer attached to any container after the
        // click.
        assertNull(popup.parent)
    }

    @Test
    fun theSelectedTabTitleIsBold() {
        val titles = mutableListOf<HomeIndicatorPageTitle>()
        val navigator = CommonNavigator(activity)
        // Titles are recorded in the order the navigator asks for them, which the checks below
        // take to be page order; the navigator gets no indicator.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = 2
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                HomeIndicatorPageTitle(context).also { titles.add(it) }
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        navigator.onPageSelected(1)
        assertEquals(Typeface.DEFAULT, titles[0].typeface)
        assertEquals(Typeface.DEFAULT_BOLD, titles[1].typeface)
    }
}
