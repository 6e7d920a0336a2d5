package com.valtemex.melody.ui.common

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.codes.ExtraKeys
import app.ui.home.fragment.HomeTeenEmptyFragment
import com.valtemex.melody.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonActivityTest {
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
}
