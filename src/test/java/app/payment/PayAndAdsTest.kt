/*
 * Drives the VIP page, the points page and the rewarded-ad flow under Robolectric against a local
 * ApiStubServer. Before each test a new server is started, the app is pointed at it through the
 * melody.api.url property, and a device login stores a token and the user id the server filed it
 * under. Screens fill in from network calls on other threads, so waitFor idles the main looper and
 * sleeps briefly until a condition holds or ten seconds pass. Tests change server state such as
 * paidPurchases, adsPerDay or a user's JSON before the app calls that must see it.
 */
package app.payment

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.codes.ExtraKeys
import app.payment.gpay.GpayManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.payment.gpay.BillingDataSource
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.bonus.BonusActivity
import com.valtemex.melody.ui.bonus.PointActivity
import com.valtemex.melody.ui.web.CommonWebParams
import kotlinx.coroutines.GlobalScope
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
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PayAndAdsTest {
    private lateinit var server: ApiStubServer
    private var userId = 0L

    @Before
    fun logIn() {
        server = ApiStubServer(0).start()
        // Set before the login below, which is the first request of each test and must already
        // reach this server.
        System.setProperty("melody.api.url", server.url())
        val token = runBlocking {
            RequestManager.getInstance().apiService.postLoginDevice(LoginDeviceBody(UUID.randomUUID().toString(), "device", "")).data!!.token!!
        }
        AccountManager.setToken(token)
        // server.tokens maps each issued token to its record; the user id lets
        // pointsPageShowsForVipUser edit this user's JSON on the server.
        userId = server.tokens[token]!!.userId
    }

    @After
    fun stop() = server.stop()

    /**
     * Real sleeps are needed as well as idling, because network replies arrive on other threads;
     * check fails with the given name once 10 000 ms have passed.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun BaseActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openVipPage(): BonusActivity {
        val page = Robolectric.buildActivity(BonusActivity::class.java).setup().get()
        // Waits until the adapter holds the three products the tests expect, before anything reads
        // the rows.
        waitFor("the products") { page.findViewById<RecyclerView>(R.id.rv_bonus).adapter?.itemCount == 3 }
        // tv_status fills once the profile arrives, and GpayManager.isLoaded must also hold before
        // ll_pay is clicked in the purchase test.
        waitFor("the profile and billing") { page.text(R.id.tv_status).isNotEmpty() && GpayManager.isLoaded }
        return page
    }

    @Test
    fun vipPageShowsTheProductsAndLinks() {
        val page = openVipPage()
        val rows = page.findViewById<RecyclerView>(R.id.rv_bonus)
        // A RecyclerView creates no child views until it is measured and laid out; without this
        // getChildAt(0) would be null.
        rows.measure(0, 0); rows.layout(0, 0, 480, 2000)
        assertEquals("$4.99", rows.getChildAt(0).findViewById<TextView>(R.id.tv_bonus_name).text.toString())
        assertEquals(page.getString(R.string.not_vip), page.text(R.id.tv_status))
        page.findViewById<TextView>(R.id.tv_privacy).performClick()
        // The privacy link is started through the application, so its intent is read from the
        // application's shadow.
        val link = shadowOf(MainApplication.getInstance()).nextStartedActivity
        assertEquals(page.getString(R.string.privacy_web), link.getParcelableExtra<CommonWebParams>(ExtraKeys.dataKey)!!.url)
    }

    @Test
    fun unpaidPurchaseIsRefusedAndPaidOneMakesTheUserVip() {
        val page = openVipPage()
        ShadowToast.reset()
        // With no purchase made, the click is expected to end in the text_pay_error toast.
        page.findViewById<android.view.View>(R.id.ll_pay).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.text_pay_error), ShadowToast.getTextOfLatestToast())

        // Google Play answers unpaid here; as the test, report a purchase the server knows as paid.
        ShadowToast.reset()
        // The server takes this token as paid; the last assertion checks it was removed from
        // paidPurchases once verified.
        server.paidPurchases.add("paid-token")
        // A fresh BillingDataSource with empty product arrays; its onPurchasesUpdated is called
        // directly with an OK result, as the billing client's callback would be.
        BillingDataSource.create(MainApplication.getInstance(), GlobalScope, arrayOf(), arrayOf(), arrayOf()).onPurchasesUpdated(
            BillingResult(BillingClient.BillingResponseCode.OK, ""),
            listOf(Purchase("""{"productId":"hc.ai.vip.monthly","purchaseToken":"paid-token"}""", "signature")))
        waitFor("the verified purchase") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.text_pay_success), ShadowToast.getTextOfLatestToast())
        // The status changes only after the profile is loaded again following verification.
        waitFor("the VIP status") { page.text(R.id.tv_status).startsWith("VIP until") }
        assertTrue(server.paidPurchases.isEmpty())
    }

    @Test
    fun pointsPageShowsForVipUser() {
        // Set on the server before PointActivity opens, so its first profile request already sees
        // a VIP user.
        server.users[userId]!!.add("vip", JsonObject().apply {
            addProperty("level", 1); addProperty("expired", false); addProperty("expireTime", 253370736000000L)
        })
        val page = Robolectric.buildActivity(PointActivity::class.java).setup().get()
        waitFor("the points") { page.findViewById<RecyclerView>(R.id.rv_bonus).adapter?.itemCount == 2 }
        // The status text is expected to equal already_life_vip for this VIP record.
        waitFor("the profile") { page.text(R.id.tv_status) == page.getString(R.string.already_life_vip) }
    }

    @Test
    fun rewardComesOnlyAfterTheServerConfirmsTheAd() {
        val page = openVipPage()
        var rewards = 0
        // The callback counts rewards; the first ad is allowed and must lead to exactly one
        // reward.
        AdManager.loadRewardedAd(page, 0) { rewards++ }
        waitFor("the reward") { rewards == 1 }
        // With the daily limit at 1 and one ad already used, the second request must give no
        // reward.
        server.adsPerDay = 1
        AdManager.loadRewardedAd(page, 0) { rewards++ }
        // A fixed wait and one idle rather than waitFor, since the expected outcome is that
        // nothing happens.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewards)
    }

    @Test
    fun daysAdCountStopsAdsPastItsLimit() {
        val page = openVipPage()
        server.adsPerDay = 2
        val statuses = mutableListOf<Int>()
        var rewards = 0
        repeat(3) {
            AdManager.checkAd(6) { status ->
                statuses.add(status)
                if (status == 1) AdManager.loadRewardedAd(page, 0) { rewards++ }
            }
            // Each round waits until its own status has arrived and every allowed ad has paid out,
            // so the next checkAd sees the updated count; for example round 2 needs statuses.size
            // == 2 and rewards == 2. With a limit of 2 the statuses come out as 1, 1, 0.
            waitFor("ad ${it + 1}") { statuses.size == it + 1 && rewards == statuses.count { s -> s == 1 } }
        }
        assertEquals(listOf(1, 1, 0), statuses)
    }
}
