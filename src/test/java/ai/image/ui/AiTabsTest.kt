/*
 * Tests the AI writing, image, home-list and web tabs and the Flutter pages they open, under
 * Robolectric against a fresh ApiStubServer signed in to per test. Fragments are hosted in plain
 * FragmentActivity instances, lists are laid out by hand so rows get holders, and started() reads
 * the launched intents in order. pullDown feeds a real touch sequence to the list's parent to
 * trigger a refresh. callFromDart plays the Dart side of a Flutter channel and returns the page's
 * answer.
 */
package ai.image.ui

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.codes.ExtraKeys
import app.flutter.bridge.FlutterManager
import app.ui.base.BaseListFragment3
import com.bumptech.glide.request.Request
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.flutter.SingleFlutterActivity
import com.valtemex.melody.payment.webView.DataWebViewActivity
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.sound.Sound
import com.valtemex.melody.utils.sound.SoundId
import com.valtemex.melody.utils.sound.SoundPoolHelper
import com.valtemex.melody.weiget.home.TagLayout
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/** Whether Glide finished drawing the picture [view] asked for (a failed one leaves the placeholder). */
fun pictureDrawn(view: ImageView) =
    (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true

/** The AI writing, image and web tabs and the Flutter pages they open, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiTabsTest {
    /**
     * A new server per test keeps one test's data from reaching the next.
     */
    private lateinit var server: ApiStubServer

    @Before
    fun signIn() {
        server = ApiStubServer(0).start()
        // The property is set before the login, the first call made through apiService.
        System.setProperty("melody.api.url", server.url())
        val api = RequestManager.getInstance().apiService
        AccountManager.token = runBlocking { api.postLoginDevice(LoginDeviceBody("device", "device", "")).data!!.token!! }
    }

    @After
    fun stopServer() {
        server.stop()
        // Clearing the property leaves the next test to set its own server's address.
        System.clearProperty("melody.api.url")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is in wall time; each round sleeps 10 ms and then moves the main clock on
        // by a 16 ms frame.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Fragments go into the platform content container, since a plain FragmentActivity has no
        // app layout.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Each call takes the next intent the application started, so repeated calls read launches in
     * order.
     */
    private fun started(): Intent = shadowOf(MainApplication.getInstance()).nextStartedActivity

    /** What the Flutter page answers to a call from its Dart side. */
    private fun callFromDart(channel: MethodChannel, method: String): Any? {
        // "no reply" stays only if the page never answers during the call, since the value is read
        // right after callFromDart returns.
        var reply: Any? = "no reply"
        channel.callFromDart(MethodCall(method, null), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            // An error is reported as its code, so an assertion on the reply can tell it apart
            // from a result.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
            override fun notImplemented() { reply = "not implemented" }
        })
        return reply
    }

    /** Lays the list out as a tall screen would, so its rows have holders. */
    private fun layOut(list: RecyclerView) {
        // Both specs are 0, meaning MeasureSpec.UNSPECIFIED, so the layout below fixes the size.
        list.measure(0, 0)
        // A 1000 by 4000 frame gives room for the rows the tests need to bind holders.
        list.layout(0, 0, 1000, 4000)
    }

    private fun item(list: RecyclerView, position: Int): View {
        layOut(list)
        // !! fails if the row at this position did not fit in the laid-out frame.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(list: RecyclerView, position: Int) = item(list, position).performClick()

    /** A finger pulls the list down from its top past the refresh height and lets go; waits for the refresh to end. */
    private fun pullDown(fragment: BaseListFragment3<*>) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        // The pull only starts a refresh from the top of the list.
        list.scrollToPosition(0)
        layOut(list)
        // The finger goes down at y 10, moves to 100 and then to 1000, and lifts there, a pull of
        // 990 px.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 1000f, MotionEvent.ACTION_UP to 1000f).forEach { (action, y) ->
            (list.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        // Right after release, the list is still held down while the refresh runs.
        assertTrue(list.translationY > 0)
        // The list's return to zero offset marks the refresh's end.
        waitFor("the refresh") { list.translationY == 0f }
    }

    @Test
    fun writingTabShowsTheCategoriesAndCardsAndACardOpensItsAiUsersFlutterPage() {
        val tab = AiWriteTabFragment()
        host(tab)
        // Two category pages are expected.
        waitFor("the categories") { tab.fragments.size == 2 }
        val page = tab.fragments[0] as AiWriteFragment
        waitFor("the first category's cards") { page.view != null && page.adapter.data.isNotEmpty() }
        assertEquals(listOf("Nova", "Atlas"), page.adapter.data.map { it.title })
        // The loaded sounds are read by reflection from SoundPoolHelper's static mIdList; five are
        // expected after start.
        val sounds = ReflectionHelpers.getStaticField<Map<Int, Sound>>(SoundPoolHelper::class.java, "mIdList")
        waitFor("the sounds loaded at start") { sounds.size == 5 }
        // Playbacks are cleared so only the refresh's sound is counted.
        val pool = shadowOf(SoundPoolHelper.get()).apply { clearPlayed() }
        pullDown(page)
        // A refresh reloads the same two cards.
        assertEquals(listOf("Nova", "Atlas"), page.adapter.data.map { it.title })
        val played = ReflectionHelpers.getField<List<ShadowSoundPool.Playback>>(pool, "playedSounds")
        // Exactly one sound plays on refresh, the REFRESH one.
        assertEquals(listOf(sounds[SoundId.REFRESH]!!.id), played.map { it.soundId })

        // This taps the second card.
        tap(page.requireView().findViewById(R.id.rv), 1)
        val card = started()
        assertEquals(SingleFlutterActivity::class.java.name, card.component!!.className)
        val flutterPage = Robolectric.buildActivity(SingleFlutterActivity::class.java, card).setup().get()
        // The Flutter page answers fetchAiUserId with the tapped card's aiUserId.
        assertEquals(page.adapter.data[1].aiUserId, callFromDart(flutterPage.presenter.channel, "fetchAiUserId"))

        // closeNativePage replies null and finishes the page.
        assertEquals(null, callFromDart(flutterPage.presenter.channel, "closeNativePage"))
        assertTrue(flutterPage.isFinishing)

        tab.requireView().findViewById<TextView>(R.id.tv_top).performClick()
        assertEquals("writeSearchMain", started().getStringExtra("entrypoint"))
        tab.requireView().findViewById<ImageView>(R.id.iv_bottom).performClick()
        assertEquals("writeHistoryMain", started().getStringExtra("entrypoint"))
    }

    @Test
    fun cachedEnginePagesOpenOnTheEnginesCreatedAtStart() {
        // A blank fragment is hosted only to get an activity to launch from.
        val activity = host(Fragment())
        FlutterManager.openAiPage(activity)
        // The test has no assertions; it passes if both FlutterActivity launches set up without
        // throwing.
        Robolectric.buildActivity(FlutterActivity::class.java, started()).setup()
        FlutterManager.openOtherPage(activity)
        Robolectric.buildActivity(FlutterActivity::class.java, started()).setup()
    }

    @Test
    fun imageTabPagesThroughTheGalleryAndOpensTheDrawPage() {
        val gallery = AiImageFragment()
        host(gallery)
        // The first page holds 10 items.
        waitFor("the first page") { gallery.adapter.data.size == 10 }
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor("the whole gallery") {
            // Scrolling to the last item on every round asks for the next page until all 25 are
            // loaded.
            list.scrollToPosition(gallery.adapter.itemCount - 1)
            gallery.adapter.data.size == 25
        }
        assertEquals((1L..25L).toList(), gallery.adapter.data.map { it.id })
        pullDown(gallery)
        // A pull-down replaces the list with the first page again.
        assertEquals((1L..10L).toList(), gallery.adapter.data.map { it.id })

        tap(list, 3)
        waitFor("the tile's picture") { pictureDrawn(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.iv_bg)) }
        // Position 3 holds id 4, the id sent as gallery_detail_id.
        assertEquals("https://pictures.example/draw?gallery_detail_id=4", started().getStringExtra(ExtraKeys.webUrlKey))
        gallery.requireView().findViewById<ImageView>(R.id.iv_draw).performClick()
        val draw = started()
        // The draw button opens the web activity on the draw address.
        assertEquals(DataWebViewActivity::class.java.name, draw.component!!.className)
        assertEquals("https://pictures.example/draw", draw.getStringExtra(ExtraKeys.webUrlKey))
    }

    @Test
    fun homeOffersTheAiListTabWithTheStandInsAisAndTheirTags() {
        val home = AiHomeFragment()
        host(home)
        // Five home tabs are expected, with index 3 named "AIs".
        waitFor("the home's tabs") { home.fragments.size == 5 }
        assertEquals("AIs", home.categories!![3].name)
        // Switching the ViewPager to page 3 lets that page create its view and load.
        home.requireView().findViewById<ViewPager>(R.id.vp_main).currentItem = 3
        val page = home.fragments[3] as AiHomeListFragment
        waitFor("the AIs") { page.view != null && page.adapter.data.size == 3 }
        assertEquals(listOf("Nova", "Atlas", "Iris"), page.adapter.data.map { it.user!!.nickname })
        // Row 2 is Iris; its first tag view shows "Painter".
        val tag = item(page.requireView().findViewById(R.id.rv), 2).findViewById<android.view.ViewGroup>(R.id.fl_tag_box).getChildAt(0)
        assertEquals("Painter", (tag as TagLayout).findViewById<TextView>(R.id.tv_tag).text.toString())
    }

    @Test
    fun webTabLoadsItsPageWithTheTokenCookieAndTheJsBridge() {
        val url = server.url() + "/web/photo"
        // The fragment reads its address from the "url" argument.
        val web = AiWebFragment().apply { arguments = android.os.Bundle().apply { putString("url", url) } }
        host(web)
        val webView = web.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The JS bridge is registered under the name "android".
        assertTrue(shadowOf(webView).getJavascriptInterface("android") is WebUtil.CommonJsInterface)

        // The request sends the cookie CookieManager holds for this URL, so the server's page can
        // only name the user if the token cookie was set.
        val page = URL(url).openConnection().apply { setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url)) }
        val user = runBlocking { RequestManager.getInstance().apiService.getUserProfile().data!! }
        assertEquals("<html><body><h1>Signed in as ${user.nickname}</h1></body></html>", page.getInputStream().reader().readText())
    }
}
