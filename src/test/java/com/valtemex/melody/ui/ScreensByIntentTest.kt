/*
 * Starts screens straight from hand-built intents under Robolectric and checks what they show. The
 * open helper builds a CommonActivity whose extras carry the fragment class to host, a title and a
 * flag to show the title bar. The first test checks the hosted fragment, the title text, the
 * visible bar, and that an unknown class name ends the activity. The second test drives
 * AiGuideActivity's single button through its pages. It then checks that leaving the guide stores
 * a preference flag and starts MainActivity.
 */
package com.valtemex.melody.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.codes.ExtraKeys
import app.ui.home.fragment.HomeTeenEmptyFragment
import androidx.viewpager.widget.ViewPager
import com.valtemex.melody.R
import com.valtemex.melody.ui.common.CommonActivity
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.ui.splash.AiGuideActivity
import com.valtemex.melody.utils.KVPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens that nothing in the app opens, started by their intent. */
@RunWith(RobolectricTestRunner::class)
class ScreensByIntentTest {
    /**
     * setup() runs create through resume, so the returned activity has already acted on its
     * extras; an unknown class name is already finishing by the time it comes back.
     */
    private fun open(fragmentClass: String) = Robolectric.buildActivity(CommonActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java)
            .putExtra(ExtraKeys.showTitleKey, true).putExtra(ExtraKeys.titleKey, "Teen mode")
            .putExtra(ExtraKeys.fragmentClassKey, fragmentClass)).setup().get()

    @Test
    fun hostsTheNamedFragmentUnderItsTitleAndFinishesForAnUnknownClass() {
        val page = open(HomeTeenEmptyFragment::class.java.name)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.content) is HomeTeenEmptyFragment)
        assertEquals("Teen mode", page.findViewById<TextView>(R.id.tv_page_title).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.title_bar).visibility)
        assertTrue(open("no.such.Fragment").isFinishing)
    }

    @Test
    fun theAiGuideStepsThroughItsPagesThenOpensHome() {
        val guide = Robolectric.buildActivity(AiGuideActivity::class.java).setup().get()
        val next = guide.findViewById<View>(R.id.button)
        // Two clicks move the pager from page 0 to page 2; the next click, from page 2, leaves the
        // guide instead of paging on.
        repeat(2) { next.performClick() }
        assertEquals(2, guide.findViewById<ViewPager>(R.id.vp_guide).currentItem)
        next.performClick()
        assertTrue(KVPrefs.getBoolean("KEY_HAS_SHOW_AI_GUIDE", false))
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }
}
