/*
 * Runs ApiService calls through RequestManager against a local ApiStubServer and decodes the
 * replies with dataConvert into WrapResult. Each test starts with a new server and an empty token,
 * and login() makes a device login and stores the token that later calls carry. The cases are a
 * successful round trip, an error code in the response body, an HTTP 401 raised as
 * RequestException, and an expired token whose refresh comes back through the TokenViewModel held
 * by TokenStore.
 */
package com.valtemex.melody.api.restapi

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.login.TokenViewModel
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.LoginModel
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.api.restapi.requestbody.UpdateUserProfileBody
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's ApiService and RequestManager against the API stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private lateinit var server: ApiStubServer
    private val api get() = RequestManager.getInstance().apiService

    @Before
    fun startServer() {
        server = ApiStubServer(0).start()
        System.setProperty("melody.api.url", server.url())
        // An empty token, so that each test decides for itself whether it is logged in.
        AccountManager.setToken("")
    }

    @After
    fun stopServer() = server.stop()

    private fun login(): String = runBlocking {
        val login: WrapResult<LoginModel> = api.postLoginDevice(LoginDeviceBody("uuid", "device-1", "")).dataConvert()
        login.result!!.token!!.also { AccountManager.setToken(it) }
    }

    @Test
    fun roundTripDecodesTheEnvelopeIntoWrapResult() = runBlocking {
        login()
        // Its result is not checked; the profile read next shows whether the nickname was stored.
        api.updateUserProfile(UpdateUserProfileBody(nickname = "Ann")).dataConvert()
        val profile: WrapResult<UserInfo> = api.getUserProfile().dataConvert()
        assertTrue(profile.isSuccess)
        assertEquals("Ann", profile.result!!.nickname)
    }

    @Test
    fun serverErrorCodeReachesErrorCodeHandler() = runBlocking {
        // A token the server never issued.
        AccountManager.setToken("not-a-token")
        val profile: WrapResult<UserInfo> = api.getUserProfile().dataConvert()
        assertEquals(401001, profile.exception!!.errorCode)
        // the handler's TOKEN_ILLEGAL branch logs out
        assertEquals("", AccountManager.getToken())
    }

    @Test
    fun http401CallsBackEveryTime() = runBlocking {
        repeat(2) {
            // runCatching keeps the RequestException as a value and withTimeout stops a call that
            // never returns; repeating checks that the 401 is raised on every call, not only the
            // first.
            val error = withTimeout(5000) { runCatching { api.getUserProfile() }.exceptionOrNull() }
            assertEquals(401, (error as RequestException).errorCode)
        }
        assertTrue(MainActivity.isForeground)
    }

    @Test
    fun expiredTokenIsRefreshedIntoTheObservedTokenViewModel() {
        val old = login()
        // An expiresAt of 0 makes the server treat the token as expired, so the next call answers
        // 401002.
        server.tokens[old]!!.expiresAt = 0
        val profile: WrapResult<UserInfo> = runBlocking { api.getUserProfile().dataConvert() }
        assertEquals(401002, profile.exception!!.errorCode)
        // TokenStore is the ViewModelStoreOwner here, so the provider returns the same
        // TokenViewModel instance the app posts the refresh to.
        val tokenResult = ViewModelProvider(TokenStore).get(TokenViewModel::class.java).tokenResult
        val deadline = System.currentTimeMillis() + 5000
        // The refresh arrives asynchronously; idling the main looper lets the LiveData post land,
        // for up to five seconds.
        while (tokenResult.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val fresh = tokenResult.value!!.result!!.token!!
        assertNotEquals(old, fresh)
        // The new token must be one that the server has actually issued.
        assertTrue(server.tokens.containsKey(fresh))
    }
}
