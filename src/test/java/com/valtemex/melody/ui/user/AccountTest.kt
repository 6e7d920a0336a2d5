/*
 * Drives account flows end to end under Robolectric against an ApiStubServer started on a free
 * port before each test, which the app finds through the melody.api.url system property.
 * AccountManager state and KVPrefs are shared across tests, so every setup logs out first. Replies
 * come back on real threads while the main looper stays paused, and waitUntil bridges the two. The
 * tests cover privacy consent, guest and phone login, logout, account cancellation, the language
 * switch, a UserInfo parcel round trip, and the update check up to the installer intent.
 */
package com.valtemex.melody.ui.user

import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.privacy.ConfirmPrivacyDialog
import app.login.privacy.RePrivacyDialog
import app.dialog.ConfirmDialog
import com.liulishuo.filedownloader.FileDownloader
import com.valtemex.melody.ui.web.bindFileDownloader
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.account.VipInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.SettingConfig
import com.valtemex.melody.api.restapi.requestbody.DoLoginBody
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.api.restapi.requestbody.VerificationBody
import com.valtemex.melody.start.AppRun
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.login.LoginActivity
import com.valtemex.melody.ui.splash.SplashActivity
import com.valtemex.melody.ui.user.settings.ContactActivity
import com.valtemex.melody.ui.user.settings.SettingsActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.LanguageHelper
import confirm.dialog.CenterConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which the test reads back through url() to
        // point the app at it.
        server = ApiStubServer(0).start()
        System.setProperty("melody.api.url", server.url())
        // the account is kept in memory too, which outlives a test here as it does not a process
        AccountManager.logout()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Each round sleeps 20 ms so the network thread can make progress, then idles the paused main
     * looper to run whatever that thread posted; the assertion fails the test after 5000 ms
     * instead of letting it hang.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Fragments that are not currently added are skipped, so null means no fragment of type T is
     * showing on this activity.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** Logs a phone user in through the app's API and keeps the token as the app does. */
    private fun logInByPhone(phone: String) = runBlocking {
        // The code is requested first so the server records it in verificationCodes, and the login
        // then sends that same code; the !! fail the test at once if no code or no token came
        // back.
        val api = RequestManager.getInstance().apiService
        api.getVerificationCode(VerificationBody(phone, "+86"))
        val login = api.doLogin(DoLoginBody(phone, server.verificationCodes[phone]!!, "device-1"))
        AccountManager.setToken(login.data!!.token!!)
    }

    @Test
    fun consentRefusedTwiceQuitsAndAcceptedOnceIsRemembered() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The consent dialog is looked for only after 600 ms of virtual time have run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Refusing the first dialog brings up RePrivacyDialog once the looper has run.
        login.shown<ConfirmPrivacyDialog>()!!.click(R.id.tv_cancel)
        shadowOf(Looper.getMainLooper()).idle()
        val again = login.shown<RePrivacyDialog>()!!
        // A second refusal ends the process through System.exit; this manager turns that exit into
        // a SecurityException so the test JVM keeps running, and its empty checkPermission lets
        // every other check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            assertThrows(SecurityException::class.java) { again.click(R.id.tv_cancel) }
        } finally {
            // Cleared in finally so a failed assertion cannot leave exits blocked for the tests
            // that follow.
            System.setSecurityManager(null)
        }
        // Accepting on the same dialog stores has_confirm_privacy, and a LoginActivity built
        // afterwards shows no consent dialog.
        again.click(R.id.tv_confirm)
        assertTrue(KVPrefs.getBoolean("has_confirm_privacy", false))
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(next.shown<ConfirmPrivacyDialog>())
    }

    @Test
    fun aGuestSignsInFromSettingsWithTheRightCodeWhileAnEmptyCodeCantBeSentAndAWrongOneShowsItsMessage() {
        // Consent is marked as given up front so LoginActivity opens without a privacy dialog over
        // the form.
        KVPrefs.putBoolean("has_confirm_privacy", true)
        // The device login yields a guest token, kept so the test can show that a rejected phone
        // login leaves it in place.
        val guest = runBlocking {
            RequestManager.getInstance().apiService.postLoginDevice(LoginDeviceBody("", "device-1", "")).data!!.token!!
        }
        AccountManager.setToken(guest)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val desc = settings.findViewById<View>(R.id.v_login).findViewById<TextView>(R.id.tv_desc)
        // The login row is filled in asynchronously; for a guest its description reads the visitor
        // string.
        waitUntil { desc.text.toString() == settings.getString(R.string.visitor) }
        settings.findViewById<View>(R.id.v_login).performClick()
        // The click only records the intent in the shadow application, so the test builds
        // LoginActivity from that intent itself.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val form = login.loginFragment.requireView()
        form.findViewById<EditText>(R.id.et_phone).setText("13812345678")
        // The privacy row is ticked and a code requested; the code field becomes visible only
        // after the server's answer has reached the main thread.
        form.findViewById<View>(R.id.ll_privacy).performClick()
        form.findViewById<View>(R.id.tv_get_access_token).performClick()
        val code = form.findViewById<EditText>(R.id.et_access_token)
        waitUntil { code.visibility == View.VISIBLE }
        val loginButton = form.findViewById<View>(R.id.tv_login)
        // With the code field still empty the login button cannot be clicked, which is the
        // empty-code case this test names.
        assertFalse(loginButton.isClickable)
        // Picks a code sure to differ from the server's: 1111 if the real code is 0000, and 0000
        // otherwise.
        code.setText(if (server.verificationCodes["13812345678"] == "0000") "1111" else "0000")
        assertTrue(loginButton.isClickable)
        loginButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        // A rejected code must not touch the stored token, so the guest token is still current.
        assertEquals(guest, AccountManager.getToken())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        code.setText(server.verificationCodes["13812345678"])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        loginButton.performClick()
        // A good code finishes LoginActivity and sets isLogin, and the settings screen still open
        // behind it updates its row to the masked number.
        waitUntil { login.isFinishing }
        assertTrue(KVPrefs.getBoolean("isLogin", false))
        waitUntil { desc.text.toString() == "138****5678" }
    }

    @Test
    fun settingsShowsTheMaskedPhoneAndLogOutStartsOverAsAGuest() {
        // Logging in through the API skips the login screen, so this test exercises only the
        // settings screen.
        logInByPhone("13812345678")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val desc = settings.findViewById<View>(R.id.v_login).findViewById<TextView>(R.id.tv_desc)
        waitUntil { desc.text.isNotEmpty() }
        // 13812345678 shows as 138****5678: the first three and last four digits stay, and the
        // four digits between become stars.
        assertEquals("138****5678", desc.text.toString())
        // a long press on the login icon leaves the token off the clipboard, where other apps read
        settings.findViewById<View>(R.id.v_login).findViewById<View>(R.id.iv_title).performLongClick()
        assertFalse(settings.getSystemService(ClipboardManager::class.java).hasPrimaryClip())
        settings.findViewById<View>(R.id.tv_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Logout asks first, and only confirming the ConfirmDialog logs the user out.
        settings.shown<ConfirmDialog>()!!.click(R.id.tv_confirm)
        assertFalse(AccountManager.isLogin())
        // Logout starts SplashActivity, which in turn starts MainActivity and finishes itself.
        val splash = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        val restarted = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        assertEquals("com.valtemex.melody.ui.home.MainActivity",
            shadowOf(restarted).nextStartedActivity.component!!.className)
        assertTrue(restarted.isFinishing)
        // An ANDROID_ID is given to the device before the app's start-up steps are run again.
        Settings.System.putString(settings.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // After AppRun().runFor(6000) the account counts as logged in again, and a new settings
        // screen shows it as a visitor with no logout button.
        AppRun().runFor(6000)
        assertTrue(AccountManager.isLogin())
        val guest = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val guestDesc = guest.findViewById<View>(R.id.v_login).findViewById<TextView>(R.id.tv_desc)
        waitUntil { guestDesc.text.toString() == guest.getString(R.string.visitor) }
        assertEquals(View.GONE, guest.findViewById<View>(R.id.tv_logout).visibility)
    }

    @Test
    fun aLanguageSwitchIsKeptAndTheApiRequestsCarryIt() {
        logInByPhone("13812345678")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Choosing traditional Chinese restarts into MainActivity. A settings screen opened
        // afterwards sends a request whose language the server records as zh_TW, while
        // LanguageHelper keeps the resource form zh_rTW.
        settings.findViewById<View>(R.id.tv_zh_rtw).performClick()
        assertEquals("com.valtemex.melody.ui.home.MainActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil { server.lastLanguage == "zh_TW" }
        assertEquals("zh_rTW", LanguageHelper.lang)
    }

    @Test
    fun cancellingTheAccountRemovesItOnTheServerAndStartsOver() {
        logInByPhone("13812345678")
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // The phone row asks for confirmation in a CenterConfirmDialog. Confirming cancels the
        // account on the server, logs out locally and starts SplashActivity.
        contact.findViewById<View>(R.id.v_phone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        contact.shown<CenterConfirmDialog>()!!.click(R.id.tv_confirm)
        waitUntil { !AccountManager.isLogin() }
        // This test logged in only once, so an empty token set shows the server dropped that
        // token.
        assertTrue(server.tokens.isEmpty())
        assertEquals(SplashActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVipUserKeepsVipPointsMedalFramesAndSettingsThroughAParcel() {
        // Each field gets a non-default value, so a field lost by writeToParcel or CREATOR would
        // show up as a default in the compared list.
        val user = UserInfo().apply {
            vip = VipInfo().apply { level = 2 }
            aiPoint = 30
            wearingMedal = "medal.png"
            avatarFrame = "frame.png"
            userSetting = SettingConfig().apply { showVoice = true }
        }
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Reading must start where writing started, so the position is rewound to 0 first.
        parcel.setDataPosition(0)
        val copy = UserInfo.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(2, 30, "medal.png", "frame.png", true),
            listOf(copy.vip.level, copy.aiPoint, copy.wearingMedal, copy.avatarFrame, copy.userSetting.showVoice))
    }

    @Test
    fun anUpdateCheckThatCantReachTheServerSaysSo() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The screen is built while the server is up and only then is the server stopped, so the
        // update check is the request that fails; resetting toasts lets the wait see only the new
        // one.
        server.stop()
        ShadowToast.reset()
        settings.findViewById<View>(R.id.v_update).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(settings.getString(R.string.net_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUpdateCheckOffersTheStandInsNewerVersionAndElseSaysThisIsTheLatest() {
        logInByPhone("13812345678")
        // The controller is kept so the screen can be stopped and brought back around the second
        // check.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = screen.get()
        val update = settings.findViewById<View>(R.id.v_update)
        update.performClick()
        // With the server's default version there is nothing newer, so the check only toasts
        // update_latest and shows no dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.update_latest) }
        assertNull(settings.shown<ConfirmDialog>())
        // Raising latestVersionCode to 2 makes the server report a newer release, which the dialog
        // title names as 1.2.0.
        server.latestVersionCode = 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        update.performClick()
        // the answer waits while the screen is stopped, and the offer shows when it is back
        screen.pause().stop().saveInstanceState(Bundle())
        // 25 rounds of 20 ms of real time let the reply arrive and its main-thread work run while
        // the screen is stopped.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        screen.start().resume()
        waitUntil { settings.shown<ConfirmDialog>() != null }
        assertEquals(settings.getString(R.string.update_found, "1.2.0"), settings.shown<ConfirmDialog>()!!.title)

        // Accepted, the update downloads with its progress shown.
        bindFileDownloader(settings.application)
        // an apk left from an earlier update is not taken for this one
        File(settings.externalCacheDir ?: settings.cacheDir, "update.apk").writeText("old")
        // Confirming starts the download and shows a progress dialog that closes when the download
        // ends.
        settings.shown<ConfirmDialog>()!!.click(R.id.tv_confirm)
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        // the downloader posts its progress on the main thread a little later
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); !progress.isShowing }
        // The download service was bound by this test, so it is unbound as soon as the file is in.
        FileDownloader.getImpl().unBindService()
        assertEquals(View.VISIBLE, progress.findViewById<View>(R.id.tv_progress).visibility)
        // The file length equals UPDATE_SIZE, so the download replaced the three-byte "old" file
        // instead of reusing it.
        assertEquals(ApiStubServer.UPDATE_SIZE.toLong(), File(settings.externalCacheDir ?: settings.cacheDir, "update.apk").length())
        // and the package installer gets it
        val install = shadowOf(settings).nextStartedActivity
        // The installer intent carries the APK MIME type and a content URI, and reading that URI
        // through the resolver again gives UPDATE_SIZE bytes.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(ApiStubServer.UPDATE_SIZE, settings.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes().size })
    }
}
