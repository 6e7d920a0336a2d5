/*
 * Runs the splash screen's startup sequence and only then hands the deep link to the main screen.
 * initView registers the device-login observer and posts two timers. The 500 ms timer decides the
 * next step: a device login for guests, otherwise an optional app-open ad or a direct profile
 * request. The 2200 ms timer marks the minimum splash time. Navigation needs both
 * splashDelayPassed and profileLoaded, so whichever of the delay and the profile request finishes
 * last triggers it.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.login.identity.OpenIdManager
import app.profile.UserProfileViewModel
import app.ui.base.BaseFragment
import app.viewmodel.login.LoginViewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.LoginModel
import com.valtemex.melody.api.restapi.requestbody.BindDeeplinkBody
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.ui.splash.SplashActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.log.TrendLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class SplashFragment : BaseFragment() {

    private lateinit var referrerClient: InstallReferrerClient
    private var tag = SplashActivity::class.java.simpleName
    /**
     * Set only by the 2200 ms timer; navigateToMainIfReady checks it together with profileLoaded.
     */
    private var splashDelayPassed = false
    private var profileLoaded = false
    /**
     * Set when the 5000 ms ad timeout fires, so ad callbacks that arrive later return at once
     * instead of showing an ad or requesting the profile again.
     */
    private var adTimedOut = false
    /**
     * Carries only the ad timeout, so clearing all its callbacks and messages with null cancels
     * just that timeout.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 5000L
    private var loginViewModel: LoginViewModel? = null
    private var userViewModel : UserProfileViewModel ? = null
    /**
     * Stays empty unless the deferred app link callback fills it; it is the value passed to
     * handleDeepLink on navigation.
     */
    private var deepLinkUri = ""

    private var appOpenAd: AppOpenAd? = null

    /**
     * Shows the cached AdMob app-open ad. If none is cached it does nothing. Dismissal or a
     * failure to show clears the cached ad and continues to the profile request.
     */
    fun showLoadedAppOpenAd(activity: Activity) {
        Log.d(tag, "Will show ad.")
        if (appOpenAd != null) {
            appOpenAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        Log.d(tag, "onAdDismissedFullScreenContent.")
                        loadUserProfile()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        Log.d(tag, "onAdFailedToShowFullScreenContent: ${adError.message}")
                        loadUserProfile()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(tag, "onAdShowedFullScreenContent.")
                    }
                }

            appOpenAd?.show(activity)
        }
    }

    private var maxAppOpenAd: MaxAppOpenAd? = null

    /**
     * The host is cast with as?, so if the activity is not a MainActivity nothing happens even
     * when both flags are true.
     */
    private fun navigateToMainIfReady() {
        if (splashDelayPassed && profileLoaded) {
            (activity as? MainActivity)?.handleDeepLink(deepLinkUri)
        }
    }

    private  fun  checkLoginAndProceed() {
        // Users who are not logged in get local data cleared and a fresh device login, whose
        // result arrives through observeLogin.
        val isGuest = !AccountManager.isLogin()
        if (isGuest) {
            logoutAndClear()
        } else {
            val packageName = "com.aipeak.venusai"
            // Only the "com.hwith.ailadypro" build shows a splash ad to non-VIP users
            if (packageName == "com.hwith.ailadypro") {
                val isVip = AccountManager.getCurrentUserInfo().isActiveVip()
                if (isVip) {
                    loadUserProfile()
                } else {
                    // The ad flow starts only when the callback value equals 1; any other value
                    // goes straight to the profile request.
                    AdManager.checkAd(1){canShow->
                        if (canShow==1){
                            startAdFlow(requireActivity())
                        }else{
                            loadUserProfile()
                        }
                    }
                }
            } else {
                loadUserProfile()
            }
        }
    }

    private fun fetchDeferredDeepLink() {
        AppLinkData.fetchDeferredAppLinkData(requireContext()) { appLinkData ->

            deepLinkUri = appLinkData?.targetUri.toString()
            println("chao appLinkData "+deepLinkUri)
            if (deepLinkUri.isNotEmpty() && deepLinkUri != "null") {
                uploadDeeplink(deepLinkUri)
            }
        }
    }

    /**
     * Connects to the Play install referrer service. On an OK response it stores the referrer
     * under KEY_REFERRER and uploads it. The connection is ended on every response code, and a
     * failure while reading the referrer is only printed.
     */
    private fun fetchInstallReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(activity).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrer = response.installReferrer
                            println("chao installReferrer "+referrer)
                            KVPrefs.putString("KEY_REFERRER", referrer)
                            uploadDeeplink(referrer)
                        }catch (e: Throwable) {
                            (e as java.lang.Throwable).printStackTrace()
                        }
                        // The connection is closed here on the OK response; other response codes
                        // close it in the else branch.
                        referrerClient.endConnection()
                    }
                    else -> referrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * Handles the device-login result that logoutAndClear requests. Success needs a non-null
     * status and a non-empty token. The token is stored even when it is empty, before that check.
     */
    private fun observeLogin() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel?.loginDeviceResult?.observe(this, Observer {
            val result = it as? WrapResult<*> ?: return@Observer
            if (result.isSuccess && result.result != null) {
                val loginResult = result.result as? LoginModel
                val token = loginResult?.token ?: ""
                AccountManager.setToken(token)
                val status = loginResult?.status
                if (status != null && token.isNotEmpty()) {
                    // Only a newly created user gets a fresh random open id, so existing users
                    // keep the one already stored.
                    if (loginResult?.newCreatedUser == true) {
                        KVPrefs.putString("KEY_OPEN_ID", OpenIdManager.getRandomUuid())
                    }
                    KVPrefs.putBoolean("KEY_TRUE_LOGIN",true)
                    TrendLog.e("login_ano","observeLiveData: 看看处理的login参数："+KVPrefs.getBoolean(
                        "KEY_TRUE_LOGIN",false))
                    // These deep link and referrer lookups run only after a successful device
                    // login, so each upload has the new token available.
                    fetchDeferredDeepLink()
                    fetchInstallReferrer()
                    loadUserProfile()
                } else {
                    TrendLog.d(tag, "登录出错！tokenEmpty=${token.isEmpty()},status=$status")
                    showToast(getString(R.string.login_fail))
                    finishWithTransition()
                }
            } else {
                showToast(result.exception?.message ?: getString(R.string.login_fail))
                finishWithTransition()
            }
        })
    }

    /**
     * Posts the timeout before loading so it is already pending if the load callback comes back
     * quickly. For example, a load at 3 s cancels the timeout and shows the ad, while a load at 6
     * s is ignored because the profile was already requested at 5 s.
     */
    fun startAdFlow(context: Context) {
        timeoutHandler.postDelayed({ onAdTimeout() }, timeoutMillis)
        loadAppOpenAd(requireActivity())
    }

    /**
     * Falls back to the profile request so the splash can still finish when no ad arrives in time.
     */
    private fun onAdTimeout() {
        adTimedOut = true
        loadUserProfile()
    }

    private fun onLoadDelayPassed() {
        checkLoginAndProceed()
    }

    private fun onSplashDelayPassed() {
        splashDelayPassed = true
        navigateToMainIfReady()
    }

    /**
     * Sets the flag and clears app data before asking the login view model to log in with the
     * Android id and an empty second argument.
     */
    private fun logoutAndClear() {
        KVPrefs.putBoolean("isClearWithNotificaiton",true)
        MainApplication.instance.clearWithNotification()
        loginViewModel?.doLoginDevice(AccountManager.getAndroidId(), "")
    }

    /**
     * Does nothing when the fragment is detached. On success it stores the user info and sets
     * profileLoaded, so for example a profile ready at 1.2 s waits for the 2.2 s delay. On failure
     * it finishes the screen.
     */
    private fun loadUserProfile() {
        if (isAdded) {
            userViewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
            userViewModel?.userInfo?.observe(this) {
                val result = it as? WrapResult<*> ?: return@observe
                Log.d("chao","splash userProfileObserver")
                if (result.isSuccess && result.result != null) {
                    AccountManager.setCurrentUserInfo(result.result as UserInfo)
                    profileLoaded = true
                    navigateToMainIfReady()
                } else {
                    finishWithTransition()
                }
            }
            userViewModel?.requestUserProfile(null)
        }
    }

    /**
     * Runs the bind request on a new IO-dispatched scope; runCatching swallows any network or
     * conversion error, and the result is discarded.
     */
    private fun uploadDeeplink(deeplink: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val response = RequestManager.getInstance().getApiService().bindDeeplink(BindDeeplinkBody(deeplink))
                response.dataConvert()
            }
        }
    }

    /**
     * Both delayed tasks are posted on the content view, so they run on the main thread and depend
     * on that view still being attached.
     */
    override fun initView(savedInstanceState: Bundle?) {

        TrendLog.d("TAG","language = ${Locale.getDefault()}")
        observeLogin()
        // The 500 ms step chooses between device login, an ad and the profile request,
        // independently of the 2200 ms minimum display time below.
        requireView().findViewById<FrameLayout>(R.id.fl_content).postDelayed({ onLoadDelayPassed() }, 500)
        requireView().findViewById<FrameLayout>(R.id.fl_content).postDelayed({ onSplashDelayPassed() }, 2200)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun getFragmentName(): String = "Splash"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * AppLovin MAX counterpart of loadAppOpenAd with the same timeout guard. Hiding the ad or
     * failing to display it continues to the profile request.
     */
    fun loadMaxAd() {
        maxAppOpenAd = MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID", requireActivity())
        maxAppOpenAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // A load reported after the timeout is dropped, because onAdTimeout has already
                // requested the profile.
                if (adTimedOut) return
                timeoutHandler.removeCallbacksAndMessages(null)
                maxAppOpenAd?.showAd()
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {
                loadUserProfile()
            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                if (adTimedOut) return
                timeoutHandler.removeCallbacksAndMessages(null)
                Log.d(tag, "onAdFailedToLoad: ${error.message}")
                loadUserProfile()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                loadUserProfile()
            }
        })
        maxAppOpenAd?.loadAd()
    }

    /**
     * Loads an AdMob app-open ad using the unit id from resources. Success caches the ad and shows
     * it. Failure goes to the profile request, unless the timeout has already fired.
     */
    fun loadAppOpenAd(context: Context) {
        val idAppOpen = context.getString(R.string.admob_splash_id)
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            context, idAppOpen, request,
            0,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Returning here leaves the late ad uncached and unshown; the timeout path
                    // owns continuation once adTimedOut is true.
                    if (adTimedOut) return
                    timeoutHandler.removeCallbacksAndMessages(null)
                    appOpenAd = ad
                    Log.d(tag, "onAdLoaded.")
                    showLoadedAppOpenAd(requireActivity())
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (adTimedOut) return
                    timeoutHandler.removeCallbacksAndMessages(null)
                    Log.d(tag, "onAdFailedToLoad: ${adError.message}")
                    loadUserProfile()
                }
            }
        )
    }
}
