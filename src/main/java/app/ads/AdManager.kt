/*
 * Wraps the AdMob and AppLovin MAX SDKs in one singleton that starts both SDKs, loads and shows
 * interstitial, rewarded and banner ads, and asks the app's server whether ads are on. Each public
 * entry point asks useAdmob() which network to use, then hands off to a private loader whose SDK
 * listener carries the rest of the flow. Interstitial state lives in this object's fields: a load
 * stores the ad, a show uses it, and dismissal or a failed show starts the next load. Failed loads
 * are retried on a doubling delay whose counter both networks share. Rewarded ads load and play in
 * one step behind a progress indicator, and the caller's callback runs only after the server
 * confirms the view.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.AdCheckBody
import com.valtemex.melody.api.restapi.requestbody.AiGraphTypeBody
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.manager.ActivityStackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object AdManager {

    const val LOG_TAG = "ads"
    const val TEST_UNIT_ID_ONE = "ca-app-pub-3940256099942544/3419835294"
    const val TEST_UNIT_ID_TWO = "ca-app-pub-3940256099942544/6300978111"
    const val TEST_UNIT_ID_THREE = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_UNIT_ID_FOUR = "ca-app-pub-3940256099942544/1033173712"

    /**
     * Set only by checkAdIfLoggedIn: true when the server's ad check returns status 1, false for
     * any other status or a failed request.
     */
    var adsEnabled = false

    /**
     * Returns true, so every dispatcher below takes the AdMob branch.
     */
    private fun useAdmob(): Boolean = true


    /**
     * Keeps the banner's container hidden until AdMob has an ad to fill it; a failed load leaves
     * the container as it was.
     */
    class BannerAdListener(private val group: ViewGroup) : AdListener() {
        override fun onAdLoaded() {
            group.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the activity so that later reloads, triggered by failures or dismissal, can build
     * their requests from it.
     */
    class InterstitialLoadListener(private val activity: BaseActivity) : InterstitialAdLoadCallback() {

        override fun onAdLoaded(interstitial: InterstitialAd) {
            // A successful load restarts the retry backoff, so the next run of failures starts
            // again at 5 seconds.
            retryDelaySeconds = 5L
            interstitialAd = interstitial
            Log.i(LOG_TAG, "onAdLoaded")
            // The full-screen callback is attached here, before any show, so that dismissal or a
            // failed show can start the next load.
            interstitialAd?.fullScreenContentCallback =
                InterstitialFullScreenListener(activity)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(LOG_TAG, adError.toString())
            // Clears any earlier ad so that showInterstitial does nothing until a new load
            // succeeds.
            interstitialAd = null
            // Retry with a doubling delay until it exceeds 80 seconds
            if (retryDelaySeconds > 80L) return
            // Starting at 5, failures wait 5, 10, 20, 40 and 80 seconds before reloading; after
            // the 80-second retry the counter is 160, so the next failure returns here without
            // scheduling another retry.
            Handler(Looper.getMainLooper()).postDelayed({
                loadAdmobInterstitial(activity)
            }, retryDelaySeconds * 1000)
            retryDelaySeconds *= 2
        }
    }

    /**
     * Drives the reload cycle after an interstitial has been shown or has failed to show.
     */
    class InterstitialFullScreenListener(private val activity: BaseActivity) :
        FullScreenContentCallback() {

        fun logClick() {
            Log.d(LOG_TAG, "Ad was clicked.")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(LOG_TAG, "Ad dismissed fullscreen content.")
            // The shown ad can't be shown again, so it is dropped and a fresh one is requested at
            // once for the next showInterstitial.
            interstitialAd = null
            loadAdmobInterstitial(activity)
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            // Called when ad fails to show.
            Log.e(LOG_TAG, "Ad failed to show fullscreen content.")
            interstitialAd = null
            // A failed show waits a fixed 5 seconds before reloading and does not change the
            // backoff counter.
            Handler(Looper.getMainLooper()).postDelayed({
                reloadInterstitialLater(activity)
            }, 5000L)
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            Log.d(LOG_TAG, "Ad recorded an impression.")
        }

        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            Log.d(LOG_TAG, "Ad showed fullscreen content.")
        }

        private fun reloadInterstitialLater(context: BaseActivity) {
            loadAdmobInterstitial(context)
        }
    }

    /**
     * Latest loaded AdMob interstitial; null until a load succeeds and again after dismissal or a
     * failed show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Backoff in seconds, shared by the AdMob and MAX interstitial listeners, so failures on
     * either network advance the same counter.
     */
    private var retryDelaySeconds: Long = 5
    /**
     * Created by loadMaxInterstitial and kept so that showMaxInterstitial and this listener can
     * reload or show the same instance.
     */
    private var maxInterstitial: MaxInterstitialAd? = null


    class MaxInterstitialListener : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdLoaded")
            // Like the AdMob path, a successful load resets the shared backoff to 5 seconds.
            retryDelaySeconds = 5
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdDisplayed")
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdHidden")
            // Interstitial Ad is hidden. Pre-load the next ad
            maxInterstitial?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdClicked")
        }

        /**
         * Uses the same doubling schedule as the AdMob listener, retries at 5, 10, 20, 40 and 80
         * seconds, but reloads the existing MAX instance rather than creating one.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d(LOG_TAG, error.toString())
            if (retryDelaySeconds > 80L) return
            Handler(Looper.getMainLooper()).postDelayed({
                reloadMaxInterstitialAfterLoadFail()
            }, retryDelaySeconds * 1000)
            retryDelaySeconds *= 2
        }

        /**
         * A display failure reloads after a fixed 5 seconds and leaves the backoff counter
         * unchanged.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d(LOG_TAG, error.toString())
            Handler(Looper.getMainLooper()).postDelayed({
                reloadMaxInterstitialAfterDisplayFail()
            }, 5000L)
        }

        private fun reloadMaxInterstitialAfterLoadFail() {
            maxInterstitial?.loadAd()
        }

        private fun reloadMaxInterstitialAfterDisplayFail() {
            maxInterstitial?.loadAd()
        }

    }

    /**
     * The MAX banner view starts loading before it is attached, and it fills the whole container.
     */
    private fun loadMaxBanner(group: ViewGroup, id: String) {
        val adView = MaxAdView(id, group.context)
        adView.setListener(MaxBannerListener(group))
        adView.loadAd()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Each call adds another ad view, so calling this twice on one container leaves two
        // banners in it.
        group.addView(adView, params)
    }

    /**
     * Shows the container only when a MAX banner is displayed; every other event is just logged.
     */
    class MaxBannerListener(private val group: ViewGroup) : MaxAdViewAdListener {
        override fun onAdExpanded(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdExpanded")
        }

        override fun onAdCollapsed(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdCollapsed")
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdLoaded")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdDisplayed")
            group.visibility = View.VISIBLE
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdHidden")
        }

        override fun onAdClicked(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdClicked")
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d(LOG_TAG, "onAdLoadFailed")
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d(LOG_TAG, "onAdDisplayFailed")
        }
    }

    /**
     * Loads and shows in one step: the progress indicator stays up until the load listener reports
     * success or failure.
     */
    private fun loadAdmobRewarded(activity: BaseActivity, type: Int, onRewarded: () -> Unit) {
        val id = activity.getString(R.string.admob_rewarded_id)
        val request = AdRequest.Builder().build()
        activity.showProgress()
        RewardedAd.load(activity, id, request, RewardedLoadListener(activity, onRewarded, type))
    }

    /**
     * Carries the caller's ad type and callback through the asynchronous load so the reward can be
     * checked with the server.
     */
    class RewardedLoadListener(
        private val activity: BaseActivity,
        private val onRewarded: () -> Unit,
        private val type: Int
    ) : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            activity.dismissProgress()
            Log.d(LOG_TAG, "Ad was loaded.")
            // The ad is shown as soon as it loads; the earned-reward callback passes control to
            // grantReward.
            ad.show(activity) { rewarded -> grantReward(onRewarded, type, rewarded) }
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            activity.dismissProgress()
            Log.d(LOG_TAG, adError.toString())
            // A failed load ends the flow with a toast; there is no retry for rewarded ads.
            activity.showToast(R.string.ad_play_fail)
        }

        /**
         * The local reward item is not used; the reward counts only if the server accepts the
         * finished view for this type.
         */
        private fun grantReward(onRewarded: () -> Unit, type: Int, rewardItem: RewardItem) {
            Log.d(LOG_TAG, "User earned the reward.")
            CoroutineScope(Dispatchers.Main).launch {
                // Any exception from the request or from dataConvert becomes null, so a network
                // error withholds the reward without showing anything to the user.
                val response = try {
                    RequestManager.getInstance()
                        .getApiService()
                        .getAdVideoFinish(AiGraphTypeBody(type))
                        .dataConvert()
                } catch (e: Throwable) {
                    null
                }
                if (response?.isSuccess == true) {
                    onRewarded()
                }
            }
        }
    }

    /**
     * MAX version of the rewarded flow: a shared MAX instance gets a new listener on each call,
     * then loads.
     */
    private fun loadMaxRewarded(activity: BaseActivity, type: Int, onRewarded: () -> Unit) {
        val rewardedAd = MaxRewardedAd.getInstance("MAX_REWARDED_AD_UNIT_ID", activity)
        activity.showProgress()
        rewardedAd.setListener(MaxRewardedListener(rewardedAd, activity, onRewarded, type))
        rewardedAd.loadAd()
    }

    /**
     * Mirrors RewardedLoadListener for MAX: shows on load, hides the progress indicator once
     * playback starts, and confirms with the server before rewarding.
     */
    class MaxRewardedListener(
        private val rewardedAd: MaxRewardedAd,
        private val activity: BaseActivity,
        private val onRewarded: () -> Unit,
        private val type: Int
    ) :
        MaxRewardedAdListener {
        override fun onRewardedVideoStarted(ad: MaxAd) {
            activity.dismissProgress()
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdLoaded")
            // Playback begins right after loading, with no readiness check.
            rewardedAd.showAd()
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
        }

        /**
         * Same server check as the AdMob path: onRewarded runs on the main thread only when
         * getAdVideoFinish returns isSuccess true.
         */
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            CoroutineScope(Dispatchers.Main).launch {
                val response = try {
                    RequestManager.getInstance()
                        .getApiService()
                        .getAdVideoFinish(AiGraphTypeBody(type))
                        .dataConvert()
                } catch (e: Throwable) {
                    null
                }
                if (response?.isSuccess == true) {
                    onRewarded()
                }
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdDisplayed")
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdHidden")
        }

        override fun onAdClicked(ad: MaxAd) {
            Log.d(LOG_TAG, "onAdClicked")
        }

        /**
         * Load and display failures both hide the progress indicator and show the same toast.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            activity.dismissProgress()
            Log.d(LOG_TAG, error.toString())
            activity.showToast(R.string.ad_play_fail)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            activity.dismissProgress()
            Log.d(LOG_TAG, error.toString())
            activity.showToast(R.string.ad_play_fail)
        }

    }

    /**
     * Each call creates a fresh listener bound to the given activity, and later retries and
     * reloads reuse that activity.
     */
    private fun loadAdmobInterstitial(activity: BaseActivity) {
        val id = activity.getString(R.string.admob_inter_id)

        val listener = InterstitialLoadListener(activity)
        InterstitialAd.load(
            activity, id, AdRequest.Builder().build(), listener
        )

    }

    /**
     * Replaces any earlier MAX interstitial with a new instance and its listener before starting
     * the load.
     */
    private fun loadMaxInterstitial(activity: BaseActivity) {
        maxInterstitial = MaxInterstitialAd("MAX_INTERSTITIAL_AD_UNIT_ID", activity)
        if (maxInterstitial != null) {
            maxInterstitial!!.setListener(MaxInterstitialListener())
        }
        maxInterstitial?.loadAd()
    }

    private fun logInitStatus(status: InitializationStatus) {
        Log.d(LOG_TAG, "init status $status")
    }

    /**
     * Starts both SDKs; any exception thrown while starting them is logged and swallowed, so the
     * app keeps running without ads.
     */
    fun initAds(context: Context) {
        Log.d(LOG_TAG, "init")
        try {
            MobileAds.initialize(
                context
            ) { status -> logInitStatus(status) }
            // The mediation provider is set on the SDK instance before initializeSdk is called.
            AppLovinSdk.getInstance(context).mediationProvider = "max"
            AppLovinSdk.initializeSdk(context) { configuration -> onMaxInitialized(configuration) }
            // Logged once both initialize calls have returned, which can be before their
            // completion callbacks fire.
            Log.d(LOG_TAG, "init success")
        } catch (e: Throwable) {
            Log.d(LOG_TAG, "init failed")
            Log.w(LOG_TAG, e)
        }
    }

    private fun onMaxInitialized(configuration: AppLovinSdkConfiguration) {
    }

    /**
     * Starts the load that showInterstitial later depends on; without it, showing does nothing.
     */
    fun loadInterstitial(context: BaseActivity) {
        if (useAdmob()) return loadAdmobInterstitial(context)
        return loadMaxInterstitial(context)
    }

    /**
     * type is sent to the server when the reward is confirmed, and onRewarded runs only after that
     * confirmation.
     */
    fun loadRewardedAd(context: BaseActivity, type: Int, onRewarded: () -> Unit) {
        if (useAdmob()) {
            loadAdmobRewarded(context, type, onRewarded)
        } else {
            loadMaxRewarded(context, type, onRewarded)
        }
    }

    private fun closeTopActivityForDebug() {
        val top = ActivityStackManager.getTopActivity()
        if (top != null) {
            top.showToast("debug自动结束插屏广告")
            top.finish()
        }
    }

    /**
     * Shows whatever interstitial is ready, or nothing; it never loads one itself.
     */
    fun showInterstitial(context: Activity) {
        if (useAdmob()) {
            showAdmobInterstitial(context)
        } else {
            showMaxInterstitial()
        }
    }

    private fun showAdmobInterstitial(activity: Activity) {
        // The safe call makes this do nothing when no ad has loaded or the last one was consumed.
        interstitialAd?.show(activity)
    }

    private fun showMaxInterstitial() {
        // The MAX ad is shown only once its isReady flag is set; otherwise the call returns
        // without loading or retrying.
        if (!(maxInterstitial != null && maxInterstitial!!.isReady)) return
        maxInterstitial?.showAd()
    }

    /**
     * Builds a standard-size AdMob banner that fills the container, which stays as it was until
     * the listener reports a load.
     */
    private fun loadAdmobBanner(group: ViewGroup, id: String) {
        val mAdView: AdView = AdView(group.context)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.adUnitId = id
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.adListener = BannerAdListener(group)
        mAdView.loadAd(adRequest)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        group.addView(mAdView, params)
    }

    /**
     * Chooses the banner unit ID by network; the AdMob ID comes from application resources, so
     * only a container is needed.
     */
    fun showBanner(group: ViewGroup) {
        if (useAdmob()) {
            loadAdmobBanner(group, MainApplication.getInstance().getString(R.string.admob_banner_id))
        } else {
            loadMaxBanner(group, "MAX_BANNER_AD_UNIT_ID")
        }
    }

    /**
     * Same as showBanner, but with the drawing screen's banner unit ID.
     */
    fun showDrawBanner(group: ViewGroup) {
        if (useAdmob()) {
            loadAdmobBanner(
                group,
                MainApplication.getInstance().getString(R.string.admob_banner_draw_id)
            )
        } else {
            loadMaxBanner(group, "MAX_DRAW_BANNER_AD_UNIT_ID")
        }
    }

    /**
     * Asks the server for the status of adType and always calls back on the main thread, with -1
     * on any failure or when the result is missing.
     */
    fun checkAd(adType: Int, callback: (adStatus: Int) -> Unit) {
        CoroutineScope(Dispatchers.Unconfined).launch {
            runCatching {
                val response = RequestManager.getInstance().getApiService()
                    .adCheck(AdCheckBody(adType))

                val adCheck = response.dataConvert()
                // The request runs on whatever thread resumes the Unconfined coroutine, so the
                // callback is sent back to Main.
                CoroutineScope(Dispatchers.Main).launch {
                    callback(adCheck.result?.status ?: -1)
                }
            }.onFailure {
                CoroutineScope(Dispatchers.Main).launch {
                    callback(-1)
                }
            }
        }
    }

    /**
     * No request is made when the account token is empty, and adsEnabled keeps its last value.
     */
    fun checkAdIfLoggedIn() {
        if (AccountManager.getToken().isNotEmpty()) {
            // Type 10 is checked, and a status of 1 is the only value that turns ads on; -1 from a
            // failure turns them off.
            checkAd(10) { adsEnabled = it == 1 }
        }
    }
}
