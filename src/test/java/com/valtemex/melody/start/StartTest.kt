/*
 * Starts the app from its launcher activity with AppRun against a local ApiStubServer and checks
 * where the start chain ends for a guest, a VIP user, a stale token and a failed login. Each test
 * logs out first, so the first start makes a fresh device login. Tests that need a known user run
 * the app once, change server data or stored preferences, and then start a second AppRun.
 * assertOnHome checks that the splash container is empty and that the home pager has five tabs
 * with their labels.
 */
package com.valtemex.melody.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import ai.image.ui.AiHomeFragment
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.KVPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The start chain from the launcher: splash, device login, profile, home, VIP page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWebView::class])
class StartTest {
    private val home = "com.valtemex.melody.ui.home.MainActivity"
    private val vipPage = "com.valtemex.melody.ui.bonus.BonusActivity"
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = ApiStubServer(0).start()

    @Before
    fun pointAtTheStandIn() {
        System.setProperty("melody.api.url", server.url())
        AccountManager.logout()
    }

    @After
    fun stopTheStandIn() {
        server.stop()
    }

    /**
     * Collects the text of every TextView below v, depth first; other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun assertOnHome(run: AppRun) {
        val main = run.activities.first()
        assertEquals(home, main.javaClass.name)
        // An empty splash container shows that the splash step has been removed from the home.
        assertEquals(0, main.findViewById<ViewGroup>(R.id.fl_fragment_splash).childCount)
        assertEquals(5, main.findViewById<ViewPager>(R.id.vp_main).adapter!!.count)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Chat", "Write", "Image", "AIs", "Web")))
    }

    @Test
    fun guestFirstStartEndsOnHomeWithTheVipPageOverIt() {
        val run = AppRun()
        // 6000 ms of app clock covers splash, device login, profile and the VIP page that opens by
        // itself.
        run.runFor(6000)

        assertTrue(AccountManager.isLogin())
        assertOnHome(run)
        assertEquals(listOf(home, vipPage), run.activities.map { it.javaClass.name })
        // The VIP page was opened by the start chain, not by a tap, which the source extra "auto"
        // records.
        assertEquals("auto", run.top!!.intent.getStringExtra("source"))

        // back closes the VIP page and the home comes back
        @Suppress("DEPRECATION") run.top!!.onBackPressed()
        run.runFor(1000)
        assertEquals(listOf(home), run.activities.map { it.javaClass.name })

        // selecting the web tab hands its WebView to the home screen
        val main = run.activities.first() as MainActivity
        // Index 4 is the fifth page, the one labelled Web in assertOnHome.
        main.findViewById<ViewPager>(R.id.vp_main).currentItem = 4
        run.runFor(500)
        assertNotNull(main.webView)
    }

    @Test
    fun turningTheDeviceOnHomeKeepsOneHomeAndStartsNothingAgain() {
        val run = AppRun()
        run.runFor(6000)
        @Suppress("DEPRECATION") run.top!!.onBackPressed()
        run.runFor(1000)

        // Only the top activity, the home, is recreated from its saved state.
        run.turn()
        run.runFor(3000)

        assertOnHome(run)
        assertEquals(listOf(home), run.activities.map { it.javaClass.name })
        // Exactly one AiHomeFragment shows that the recreated home restored its fragment rather
        // than adding a second one.
        assertEquals(1, (run.top as MainActivity).supportFragmentManager.fragments.count { it is AiHomeFragment })
    }

    @Test
    fun vipUserStartStaysOnHome() {
        AppRun().runFor(6000)
        // the stand-in makes no user VIP: only a test may
        val vip = JsonObject().apply { addProperty("level", 1); addProperty("expired", false) }
        val user = server.users[AccountManager.getCurrentUserInfo().userId]!!.apply { add("vip", vip) }
        // the home bound this install's push token; the next start binds the same one again
        val pushToken = user.remove("pushToken").asString

        val run = AppRun()
        run.runFor(6000)

        assertTrue(AccountManager.isVip())
        assertOnHome(run)
        assertEquals(listOf(home), run.activities.map { it.javaClass.name })
        assertEquals(pushToken, user.get("pushToken").asString)
    }

    @Test
    fun aStartADayAfterTheLastTokenRefreshesIt() {
        AppRun().runFor(6000)
        val first = AccountManager.token
        // Moves the saved refresh time back by 25 × 60 × 60 × 1000 = 90 000 000 ms, past one day,
        // so the next start treats the token as due for refresh.
        KVPrefs.putLong("refresh_login_token_time", KVPrefs.getLong("refresh_login_token_time", 0) - 25 * 60 * 60 * 1000L)

        AppRun().runFor(6000)

        assertNotEquals(first, AccountManager.token)
        // The old token is also gone from server.tokens, so the refresh replaced it rather than
        // adding a second one.
        assertTrue(AccountManager.token in server.tokens && first !in server.tokens)
    }

    @Test
    fun failedDeviceLoginShowsItsToastAndCloses() {
        // With the server stopped before the start, the device login cannot succeed.
        server.stop()

        val run = AppRun()
        run.runFor(3000)

        assertNotNull(ShadowToast.getTextOfLatestToast())
        // An empty list means every activity finished, so the app closed itself after the toast.
        assertEquals(emptyList<String>(), run.activities.map { it.javaClass.name })
    }
}
