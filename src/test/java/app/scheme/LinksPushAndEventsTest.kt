package app.scheme

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import app.ui.home.fragment.RedDotManager
import com.google.firebase.messaging.RemoteMessage
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.start.AppRun
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.ui.web.CommonWebActivity
import com.valtemex.melody.utils.push.MessagingService
import com.valtemex.melody.utils.push.PushParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * app:// links tapped while the app isn't running, a push's click, and an event that reaches the
 * API stand-in. The user has used the app before: a guest with a token.
 */
@RunWith(RobolectricTestRunner::class)
class LinksPushAndEventsTest {
    private val server = ApiStubServer(0).start()

    @Before
    fun returningGuest() {
        System.setProperty("melody.api.url", server.url())
        ActivityStackManager.getActivityStack()?.clear() // the activities of earlier tests
        AccountManager.logout()
        val login = runBlocking { RequestManager.getInstance().apiService.postLoginDevice(LoginDeviceBody("uuid", "device-1", "")) }
        AccountManager.setToken(login.data!!.token!!)
    }

    @After
    fun stopTheStandIn() = server.stop()

    private val AppRun.names get() = activities.map { it.javaClass.simpleName }

    @Test
    fun aLinkStartsTheHomeFirstThenOpensItsScreenAndAnUnknownPathGoesHome() {
        // The link resolves to SchemeActivity, which stays open below MainActivity and the linked
        // screen.
        val settings = AppRun("app://deeplink.example/app/setting").apply { runFor(1500) }
        assertEquals(listOf("SchemeActivity", "MainActivity", "SettingsActivity"), settings.names)
        // Cleared so that the second run does not count the activities of the first.
        ActivityStackManager.getActivityStack()?.clear()
        val unknown = AppRun("app://deeplink.example/app/nowhere").apply { runFor(1500) }
        // For an unknown path only MainActivity is left open; SchemeActivity has finished.
        assertEquals(listOf("MainActivity"), unknown.names)
    }

    @Test
    fun aBonusLinkOpensTheVipPageWhichSendsItsEventToTheServer() {
        val run = AppRun("app://deeplink.example/app/bonus").apply { runFor(1500) }
        assertEquals(listOf("SchemeActivity", "MainActivity", "BonusActivity"), run.names)
        val end = System.currentTimeMillis() + 5000
        // The event is sent off the main thread, so this polls with real sleeps for up to five
        // seconds instead of running the app clock.
        while (server.events.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("buy_vip_page_show", server.events[0]["name"].asString)
        assertEquals("{\"source\":\"scheme\"}", server.events[0]["data"].asString)
    }

    @Test
    fun aPushsClickOpensItsScreenAndAnEventTypeCountsARedDot() {
        val run = AppRun().apply { runFor(300) }
        // create() runs the service's onCreate, so onMessageReceived can be called on it directly.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Hi", "body" to "Your settings",
            "scheme" to "app://deeplink.example/app/setting")))
        assertEquals("Hi", shadowOf(notifications.allNotifications.single()).contentTitle)
        // send() fires the notification's PendingIntent; the runFor below opens the activities it
        // starts.
        notifications.allNotifications.single().contentIntent.send()
        // the home's splash step ends behind the pushed screen, and opens a guest's VIP page
        run.runFor(3000)
        // SchemeActivity does not appear here, unlike when a link is tapped.
        assertEquals(listOf("MainActivity", "SettingsActivity", "BonusActivity"), run.names)
        assertEquals(0, run.activities[0].findViewById<ViewGroup>(R.id.fl_fragment_splash).childCount)

        // Read before the second push, so the assertion checks an increase of exactly one.
        val dots = RedDotManager.getDotCount()
        // This push carries an eventType and no scheme; its click is expected to add one red dot.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Profile", "body" to "", "eventType" to "1213")))
        // Two notifications now exist, so this one is picked out by its title.
        notifications.allNotifications.single { shadowOf(it).contentTitle == "Profile" }.contentIntent.send()
        run.runFor(300)
        assertEquals(dots + 1, RedDotManager.getDotCount())
    }

    @Test
    fun aPushsWebPageOpensWithNoScreenInFront() {
        // Called directly with only a URL and a source while no screen is open; CommonWebActivity
        // must still be started from the application.
        PushParser.parseNotificationClick(null, "https://app.example/notice", null, null, "push")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(CommonWebActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
