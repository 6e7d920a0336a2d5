/*
 * Routes incoming deep-link URIs to app screens: dispatchScheme matches the URI path exactly and
 * calls one opener per path, and each opener reads and parses the query parameters it needs before
 * calling a router, web page, ad, dialog or Flutter entry point. Parsing runs inside runCatching,
 * so a malformed number either cancels that navigation or falls back to a default rather than
 * throwing. The user, follows, fans, h5 and column openers record the URI in pendingUri and close
 * a SchemeActivity once they have navigated. sendParams separately posts a URI on the
 * "POST_PARAMS" event channel after an optional delay.
 */
package app.scheme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.payment.webView.BaseWebActivity
import com.valtemex.melody.ui.scheme.SchemeActivity
import com.valtemex.melody.ui.splash.SplashActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import app.ads.AdManager
import app.flutter.bridge.FlutterManager
import ai.express.dialog.EmptyChanceDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SchemeHandler {
    // Hosts that are opened in the in-app data web view instead of the generic url page
    val hosts = arrayListOf(
        "h5.portal-a.example",
        "h5.portal-b.example",
        "www.portal-b.example",
        "www.portal-a.example",
        "www.portal-c.example",
        "ai.portal-a.example",
        "ai.us.portal-b.example",
        "portal-d.example",
        "ai.us.portal-e.example",
        "h5.portal-f.example",
        "ai.portal-f.example",
    )

    fun openHome(activity: Activity, data: Uri) {
        Routers.toHome(activity)

        if (activity is SchemeActivity) {
            activity.finish()
        }

        val param = data.getQueryParameter("page")
        if (param.isNullOrEmpty()) {
        }
    }

    /**
     * Needs a "userId" key; a value that is not a whole number, such as "abc" or an empty string,
     * makes toLong throw, so onSuccess is skipped, nothing opens and the activity stays open.
     */
    fun openUserProfile(activity: Activity, data: Uri) {
        if (!data.queryParameterNames.contains("userId")) {
            return
        }
        // Stored before parsing, so the URI is kept even when the id later fails to parse.
        pendingUri = data
        runCatching { data.getQueryParameter("userId")?.toLong() ?: 0 }.onSuccess {
            val tabName = data.getQueryParameter("tabName") ?: ""
            Routers.toMatureUserActivity(activity, it, tabName)
            // Only the scheme entry activity is finished, so it does not remain behind the opened
            // screen; any other caller keeps its activity.
            if (activity is SchemeActivity) {
                activity.finish()
            }
        }
    }

    fun openFollows(activity: Activity, data: Uri) {
        if (!data.queryParameterNames.contains("userId")) {
            return
        }
        pendingUri = data
        runCatching { data.getQueryParameter("userId")?.toLong() ?: 0 }.onSuccess {
            Routers.toFollowsActivity(activity, it)
            if (activity is SchemeActivity) {
                activity.finish()
            }
        }
    }

    fun openFans(activity: Activity, data: Uri) {
        if (!data.queryParameterNames.contains("userId")) {
            return
        }
        pendingUri = data
        runCatching { data.getQueryParameter("userId")?.toLong() ?: 0 }.onSuccess {
            Routers.toFansActivity(activity, it)
            if (activity is SchemeActivity) {
                activity.finish()
            }
        }
    }

    /**
     * The "url" parameter arrives already decoded, and the display options are read from that
     * target URL's own query, not from the scheme URI. For example,
     * url=https%3A%2F%2Fh5.portal-a.example%2Fp%3Ftitle%3DHi%26isFullScreen%3Dtrue yields host
     * "h5.portal-a.example", title "Hi" and full screen, so the data web view is used.
     */
    fun openH5Page(activity: Activity, data: Uri) {
        if (!data.queryParameterNames.contains("url")) {
            return
        }
        pendingUri = data
        runCatching { data.getQueryParameter("url")?.toString() ?: "" }.onSuccess { url ->
            var isFullScreen = "false"
            var title = ""
            var mainColor = 0
            // getQueryParameter throws on non-hierarchical URIs such as "mailto:x", so each read
            // keeps its default: not full screen, empty title and colour 0.
            runCatching {
                val targetUri = Uri.parse(url)
                isFullScreen =
                    runCatching { targetUri.getQueryParameter("isFullScreen") ?: "false" }.getOrDefault("false")
                title = runCatching { targetUri.getQueryParameter("title") ?: "" }.getOrDefault("")
                mainColor =
                    runCatching { targetUri.getQueryParameter("mainColor")?.toInt() ?: 0 }.getOrDefault(0)
            }
            var host = ""
            runCatching {
                host = Uri.parse(url).authority ?: ""
            }
            // Only the exact lowercase string "true" turns on full screen; "TRUE" or "1" leave it
            // off.
            if (hosts.contains(host)) {
                Routers.toDataWebView(activity, url, title, isFullScreen == "true", mainColor)
            } else {
                CommonUtil.openUrl(activity, url, title)
            }
            if (activity is SchemeActivity) {
                activity.finish()
            }
        }
    }

    private fun openColumn(activity: Activity, data: Uri, source: String) {
        if (!data.queryParameterNames.contains("columnId")) {
            return
        }
        pendingUri = data
        // The caller's source string is passed through as the tracking source of the column page.
        runCatching { data.getQueryParameter("columnId")?.toLong() ?: 0 }.onSuccess {
            Routers.toColumnActivity(activity, it, trackingSource = source)
            if (activity is SchemeActivity) {
                activity.finish()
            }
        }
    }

    private fun openCreateMoment(activity: Activity, uri: Uri) {
    }

    private fun openPrivacy(activity: Activity) {
        CommonUtil.openUrl(
            activity, activity.getString(R.string.privacy_web),
            activity.getString(R.string.privacy)
        )
    }

    private fun openAgreement(activity: Activity) {
        CommonUtil.openUrl(
            activity, activity.getString(R.string.agreement_web),
            activity.getString(R.string.user_agreement)
        )
    }

    private fun openFlippedChoose(activity: Activity, uri: Uri) {
        // A missing or non-integer tabId or voiceType becomes 0.
        val tabType = runCatching { uri.getQueryParameter("tabId")?.toInt() ?: 0 }.getOrDefault(0)
        val type = runCatching { uri.getQueryParameter("voiceType")?.toInt() ?: 0 }.getOrDefault(0)
        Routers.toHostChoosePage(activity, type, tabType, 1)
    }

    private fun openSplash(activity: Activity) {
        Routers.toSplashActivity(activity)
    }

    private fun openSzone(activity: Activity, uri: Uri) {
    }

    /**
     * Unlike the user and column openers, this and the following id-based openers neither set
     * pendingUri nor finish the activity; the inline return inside runCatching leaves the whole
     * method.
     */
    private fun openSzoneSubscribers(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("zoneId")) {
            return
        }
        runCatching { uri.getQueryParameter("zoneId")?.toLong() ?: return }.onSuccess {
            Routers.toSzoneSubscribersActivity(activity, it)
        }
    }

    private fun openSettings(activity: Activity) {
        Routers.toSettingsActivity(activity)
    }

    fun openNotification(activity: Activity) {
    }

    private fun openAlbum(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("albumId")) {
            return
        }
        runCatching { uri.getQueryParameter("albumId")?.toLong() ?: return }.onSuccess {
            // The default 0xFFFFFFFF.toInt() is -1, opaque white in ARGB. Only a decimal integer
            // parses, so "16777215" is used as given, while "#FFFFFF" falls back to white.
            val mainColor =
                runCatching { uri.getQueryParameter("mainColor")?.toInt() ?: 0xFFFFFFFF.toInt() }.getOrDefault(
                    0xFFFFFFFF.toInt()
                )
            Routers.toAlbumActivity(activity, it, mainColor)
        }
    }

    private fun openSignAgreement(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("associationId")) {
            return
        }
        runCatching { uri.getQueryParameter("associationId")?.toLong() ?: return }.onSuccess {
            Routers.toSignAgreementPage(activity, it, true)
        }
    }

    private fun openBonusPage(activity: Activity, uri: Uri) {
        Routers.openPayBonusPage(activity, "scheme")
    }

    private fun openUnionJoinPromise(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("associationId")) {
            return
        }
        runCatching { uri.getQueryParameter("associationId")?.toLong() ?: return }.onSuccess {
            Routers.toUnionJoinPromisePage(activity, it)
        }
    }

    private fun openInviteHostSearch(activity: Activity, uri: Uri) {
        Routers.toInviteHostSearchPage(activity)
    }

    private fun openWearingCenter(activity: Activity, uri: Uri) {
        Routers.toWearingCenter(activity)
    }

    private fun openInvite(activity: Activity, uri: Uri) {
        Routers.toInviteActivity(activity)
    }

    private fun openMainTopic(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("id")) {
            return
        }
        runCatching { uri.getQueryParameter("id")?.toLong() ?: return }.onSuccess {
            Routers.toMainTopicActivity(activity, it)
        }
    }

    private fun openFansClub(activity: Activity, uri: Uri) {
        if (!uri.queryParameterNames.contains("fansclubId")) {
            return
        }
        runCatching { uri.getQueryParameter("fansclubId")?.toLong() ?: return }.onSuccess {
            Routers.toMyFansClubActivity(activity, it)
        }
    }

    private fun openVerifyName(activity: Activity, uri: Uri) {
        Routers.openVerifyPage(activity)
    }

    /**
     * A missing momentId returns without navigating, while postId and commentId default to 0; any
     * non-numeric value among the three abandons the whole navigation.
     */
    private fun openMoment(activity: Activity, uri: Uri) {
        runCatching {
            val id = uri.getQueryParameter("momentId")?.toLong() ?: return
            val postId = uri.getQueryParameter("postId")?.toLong() ?: 0L
            val commentId = uri.getQueryParameter("commentId")?.toLong() ?: 0L
            Routers.toMomentDetailActivity(activity, 0, id, false, postId, commentId)
        }
    }

    private fun openAiDraw(activity: Activity, uri: Uri) {
        FlutterManager.openDrawPage(activity)
    }

    private fun logout(activity: Activity) {
        AccountManager.logoutAndQuitChannels()
        val intent = Intent(activity, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so after logout
        // the splash screen is the only one left and Back cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    /**
     * The ad is loaded only from a web page activity; when the reward callback fires, the page's
     * JavaScript function onGetAdReward is called if a web view exists, and the toast is shown
     * either way.
     */
    private fun openRewardAd(activity: Activity, uri: Uri) {
        val aiGraphType = runCatching { uri.getQueryParameter("aiGraphType")?.toInt() ?: 0 }.getOrDefault(0)
        if (activity is BaseWebActivity) {
            AdManager.loadRewardedAd(activity, aiGraphType) {
                activity.webView?.run {
                    loadUrl("javascript:onGetAdReward()")
                }
                activity.showToast(R.string.finish_ad)
            }
        }
    }

    /**
     * Uses the top of the activity stack rather than the dispatching activity, and does nothing
     * when the stack has no top activity.
     */
    private fun showInterAd() = ActivityStackManager.topActivity?.let {
        AdManager.showInterstitial(it)
    }

    private fun openAIHistory(activity: Activity, str: String) {
        FlutterManager.openDrawHistory(activity, str)
    }

    private fun openAIVipDialog(activity: Activity) {
        // showNow commits the dialog transaction synchronously; its buy action opens the bonus
        // page with the source "vip_dialog".
        if (activity is FragmentActivity) {
            EmptyChanceDialog().apply {
                buyAction = {
                    Routers.openPayBonusPage(activity, "vip_dialog")
                }
            }.showNow(activity.supportFragmentManager, "")
        }
    }

    /**
     * Written only by the user, follows, fans, h5 and column openers, before their id or url is
     * parsed, and never cleared here.
     */
    var pendingUri: Uri? = null

    /**
     * Returns true for every listed path, even when the chosen opener returns early because a
     * parameter is missing or invalid; false is returned only for unknown paths. Matching uses the
     * path alone, so "/app/user?userId=5" and "/app/user" select the same branch.
     */
    fun dispatchScheme(activity: Activity, data: Uri, source: String): Boolean {
        var handled = true
        TrendLog.i("SchemeActivity", "Scheme path:${data.path}")
        when (data.path) {
            "/app/ai/draw" -> openAiDraw(activity, data)
            "/app/home" -> openHome(activity, data)
            "/app/user" -> openUserProfile(activity, data)
            "/app/follows" -> openFollows(activity, data)
            "/app/fans" -> openFans(activity, data)
            "/app/h5" -> openH5Page(activity, data)
            "/app/column" -> openColumn(activity, data, source)
            "/app/create/moment" -> openCreateMoment(activity, data)
            "/app/privacy" -> openPrivacy(activity)
            "/app/agreement" -> openAgreement(activity)
            "/app/flipped/choose" -> openFlippedChoose(activity, data)
            "/app/splash" -> openSplash(activity)
            "/app/szone" -> openSzone(activity, data)
            "/app/szone/subscribers" -> openSzoneSubscribers(activity, data)
            "/app/setting" -> openSettings(activity)
            "/app/notification" -> openNotification(activity)
            "/app/album" -> openAlbum(activity, data)
            "/app/sign/agreement" -> openSignAgreement(activity, data)
            "/app/sign/association/join" -> openUnionJoinPromise(activity, data)
            "/app/bonus" -> openBonusPage(activity, data)
            "/app/search/host" -> openInviteHostSearch(activity, data)
            "/app/wearing" -> openWearingCenter(activity, data)
            "/app/invite" -> openInvite(activity, data)
            "/app/main/topic" -> openMainTopic(activity, data)
            "/app/rewarded-ad" -> openRewardAd(activity, data)
            "/app/inter-ad" -> {
                // Posting to the main looper runs the ad on a later pass of the main thread, so
                // the top activity is read after the current dispatch has finished.
                Handler(Looper.getMainLooper()).post { showInterAd() }
            }

            "/app/fansclub" -> openFansClub(activity, data)
            "/app/verify/name" -> openVerifyName(activity, data)
            "/app/moment" -> openMoment(activity, data)
            "/app/ai/avatar/history" -> openAIHistory(activity, "photo")
            "/app/ai/graph/like" -> openAIHistory(activity, "like")
            "/app/ai/draw/history" -> openAIHistory(activity, data.toString())
            "/app/ai/vip/dialog" -> openAIVipDialog(activity)
            "/app/login" -> logout(activity)
            else -> {
                // With at most one activity alive, home is opened so the app is not left without a
                // screen; otherwise every SchemeActivity on the stack is finished and the user
                // returns to the existing screens.
                handled = false
                if (ActivityStackManager.activityNums <= 1) {
                    Routers.toHome(activity)
                } else {
                    ActivityStackManager.activityStack?.forEach {
                        if (it is SchemeActivity) {
                            it.finish()
                        }
                    }
                }
            }
        }
        return handled
    }

    /**
     * Each call starts a coroutine on the main dispatcher in a new scope; with the default 0 delay
     * the post still happens after the current main-thread work, not inside this call.
     */
    fun sendParams(uri: Uri, delayMillis: Long = 0L) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            LiveEventBus.get().with("POST_PARAMS").postValue(uri)
        }
    }
}
