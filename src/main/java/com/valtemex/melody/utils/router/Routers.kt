/*
 * Routers is a stateless singleton that turns screen requests into navigation. Most methods build
 * an ARouter path, attach extras keyed by ExtraKeys constants or string literals, and call
 * navigation with the caller's context, so each receiving page must read the same keys. A few
 * methods take other paths. toDataWebView starts an explicit Intent, openScheme hands a parsed Uri
 * to SchemeHandler, and toSignAgreementPage can first query status on an IO coroutine and then
 * navigate on Main. openPayBonusPage picks its route from the current account's VIP state, and
 * loginToHome may log out and write KVPrefs before opening home.
 */
package com.valtemex.melody.utils.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.RoomRecordBean
import com.valtemex.melody.api.restapi.requestbody.UnionTypeIdBody
import com.valtemex.melody.payment.webView.DataWebViewActivity
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.web.pictureview.PictureWatchList
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.ui.log.StringManifest
import app.codes.ExtraKeys
import app.login.identity.flags.AnonymousLoginFlags
import app.scheme.SchemeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 路由工具类，负责页面跳转
 */
object Routers {


    /**
     * @param context 跳转主页面
     */
    fun toHome(context: Context) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, so an Application context gets the flag; any other context navigates without
        // it.
        if (context is Application) {
            ARouter.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context)
        } else {
            ARouter.getInstance().build("/app/home").navigation(context)
        }
    }

    fun toSZoneListActivity(context: Context, source: String, anchorTab: Int = -1) {
    }


    /**
     * Two paths: with needRequest false it opens the page at once, otherwise it first fetches the
     * sign status and only opens the page for an accepted status.
     */
    fun toSignAgreementPage(context: Context, unionId: Long, needRequest: Boolean) {
        // The direct path sends only the union id, so the status, name and result extras are
        // absent and the page sees whatever defaults it reads.
        if (!needRequest) {
            ARouter.getInstance().build("/app/sign_agreement")
                .withLong(ExtraKeys.unionIdName, unionId)
                .navigation(context)
            return
        }
//开启协程在IO线程请求签约状态
        CoroutineScope(Dispatchers.IO).launch {
            // The request and its dataConvert run inside runCatching with only onSuccess attached,
            // so a thrown request or conversion error ends the coroutine without navigation or
            // toast. When the response is not a success or has no result, the toast shows the
            // exception message, or net_error if there is none; that toast sits in its own
            // runCatching, so a context that is not a BaseActivity leaves nothing shown.
            runCatching {
//             调用请求的方法
                RequestManager
                    .getInstance()
                    .apiService
                    .querySignStatus(UnionTypeIdBody(unionId, 2))
                    .dataConvert()
            }.onSuccess { itemData ->
                if (itemData.isSuccess() && itemData.result != null) {
//获取执行的数据
                    val data = itemData.result ?: return@launch
                    // Only signStatus 0, 1 or 2 opens the agreement page with status, id,
                    // association name and result text; any other value, for example 3, shows
                    // union_status_error instead.
                    if (data.signStatus == 0
                        || data.signStatus == 1
                        || data.signStatus == 2
                    ) {
                        // The response arrives on the IO dispatcher, so the navigation is posted
                        // to a Main coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            ARouter.getInstance().build("/app/sign_agreement")
                                .withInt(ExtraKeys.unionStatusKey, data.signStatus)
                                .withLong(ExtraKeys.unionIdName, unionId)
                                .withString(ExtraKeys.unionNameKey, data.associationName)
                                .withString(ExtraKeys.unionResultKey, data.resultText)
                                .navigation(context)
                        }
                    } else {
                        // The toast for an unaccepted status is likewise moved to Main and is
                        // shown through the context as an Activity.
                        CoroutineScope(Dispatchers.Main).launch {
                            (context as Activity).showToast(R.string.union_status_error)
                        }
                    }
                } else {
//处理异常
                    runCatching {
                        (context as BaseActivity).showToast(
                            itemData.exception?.message
                                ?: StringManifest.toXmlString(R.string.net_error)
                        )
                    }
                }
            }
        }
    }

    fun toColumnActivity(context: Activity, columnId: Long, searchId: Long = 0L, trackingSource: String) {
    }

    /**
     * 跳转个人详情页面
     *
     * @param context
     * @param userId
     */
    fun toMatureUserActivity(context: Context, userId: Long, tabName: String? = "") {
        // tabName defaults to an empty string but a null is accepted and passed to withString
        // unchanged.
        ARouter.getInstance().build("/app/user")
            .withLong(ExtraKeys.userIdKey, userId)
            .withString(ExtraKeys.tabNameKey, tabName)
            .navigation(context)
    }

    /**
     * 跳转头条页面
     *
     * @param context
     */
    fun toHeadline(context: Context) {
        ARouter.getInstance().build("/app/headline").navigation(context)
    }

    /**
     * 打开网页页面
     *
     * @param context
     */
    fun toDataWebView(
        context: Context,
        url: String,
        title: String = "",
        hideTitle: Boolean = false,
        color: Int = 0
    ) {
        // This route does not go through ARouter: it builds an explicit Intent for
        // DataWebViewActivity, and the extras use the same webUrlKey and hideTitleKey constants as
        // the token H5 routes.
        val intent = Intent(context, DataWebViewActivity::class.java)
        intent.putExtra(ExtraKeys.webUrlKey, url)
        intent.putExtra(ExtraKeys.titleKey, title)
        // color defaults to 0 and is always written, so the page gets 0 when the caller gives no
        // color.
        intent.putExtra(ExtraKeys.mainColorKey, color)
        intent.putExtra(ExtraKeys.hideTitleKey, hideTitle)
        context.startActivity(intent)
    }

    /**
     * 跳转排行榜
     *
     * @param context
     */
    fun toRankActivity(context: Context) {
        ARouter.getInstance().build("/app/rank")
            .navigation(context)
    }


    fun toMoreRecommendUser(context: Context) {
    }

    fun toHisWearPage(context: Context) {
        ARouter.getInstance().build("/app/wear_his")
            .navigation(context)
    }

    fun toPayInsteadUserList(context: Context) {
        ARouter.getInstance().build("/app/payment/pay/pay_instead")
            .navigation(context)
    }

    /**
     * 跳转 登录
     *
     * @param context
     */
    fun toLoginActivity(context: Activity) {
        ARouter.getInstance().build("/app/login")
            .navigation(context)
    }


    /**
     * 跳转设置界面
     *
     * @param context
     */
    fun toSettingsActivity(context: Activity) {
        ARouter.getInstance().build("/app/setting")
            .navigation(context)
    }

    /**
     * 跳转我的邀请
     *
     * @param context
     */
    fun toInviteActivity(context: Context) {
        ARouter.getInstance().build("/app/invite")
            .navigation(context)
    }

    /**
     * 跳转邀请主播搜索页
     *
     * @param context
     */
    fun toInviteHostSearchPage(context: Context) {
        ARouter.getInstance().build("/app/invite/host")
            .navigation(context)
    }

    /**
     * 跳转新邀请码页面
     *
     * @param context
     */
    fun toInviteCodeNew(context: Context, unitAiPoints: Int) {
        // The points value goes under the literal key KEY_AI_POINT rather than an ExtraKeys
        // constant, so the invite page must read that exact string.
        ARouter.getInstance().build("/app/invite/new")
            .withInt("KEY_AI_POINT", unitAiPoints)
            .navigation(context)
    }

    /**
     * 账户支付流水 fragment
     *
     * @param context
     */
    fun toPayHistoryListFragment(context: Context) {
        ARouter.getInstance().build("/app/pay/history")
            .navigation(context)
    }

    /**
     * @param context 跳转查看头像大图
     */
    fun toAvatarWatcher(context: Activity, userInfo: UserInfo?, from: String) {
        // userInfo may be null, and it is passed to withParcelable as is.
        ARouter.getInstance().build("/app/user/avatar")
            .withParcelable(ExtraKeys.userInfoKey, userInfo)
            .withString(ExtraKeys.jumpFormKey, from)
            .navigation(context)
    }


    /**
     * 跳转搜索
     *
     * @param context
     */
    fun toSearchActivity(context: Context) {
        ARouter.getInstance().build("/app/search").navigation(context)
    }


    /**
     * 跳转查看大图
     *
     * @param context
     * @param imgUrl
     */
    fun toPictureWatcher(
        context: Activity,
        imgUrl: String,
        aiImageId: Long = 0L,
        imitateEnabled: Boolean = false
    ) {
        // aiImageId and imitateEnabled use literal keys and are always written, with defaults 0L
        // and false, so the page always finds both extras.
        ARouter.getInstance().build("/app/picture")
            .withString(ExtraKeys.picUrlKey, imgUrl)
            .withLong("aiImageId", aiImageId)
            .withBoolean("imitateEnabled", imitateEnabled)
            .navigation(context)
    }

    /**
     * 跳转查看多张大图
     *
     * @param context
     * @param arr 图片列表
     * @param pos 当前位置
     */
    fun toPicturesWatcher(context: Activity, arr: PictureWatchList, pos: Int) {
        // pos is forwarded without checking it against the size of arr.
        ARouter.getInstance().build("/app/multi/picture")
            .withParcelable(ExtraKeys.picMultiArrKey, arr)
            .withInt(ExtraKeys.picPosKey, pos)
            .navigation(context)
    }

    /**
     * 跳转通知页面
     *
     * @param context
     */
    fun toNotificationPage(context: Context) {
        ARouter.getInstance().build("/app/notification")
            .navigation(context)
    }

    /**
     * 打开钻石兑换页面
     *
     * @param context 上下文
     */
    fun toDiamondExchange(context: Context) {
        ARouter.getInstance().build("/app/diamond/exchange").navigation(context)
    }


    /**
     * 跳转状态详情页面
     *
     * @param context      上下文
     * @param id           状态Id
     * @param showKeyboard 是否打开键盘
     * @param postId       帖子id
     * @param commentId    评论id
     */
    fun toMomentDetailActivity(
        context: Context,
        mainColor: Int,
        id: Long,
        showKeyboard: Boolean = false,
        postId: Long = 0L,
        commentId: Long = 0L
    ) {
        // postId and commentId are written even at their 0L defaults, the id goes under roomIdKey,
        // and roomOpenReasonKey is fixed at 0 for every call.
        ARouter.getInstance().build("/app/moment")
            .withLong(ExtraKeys.roomPostIdKey, postId)
            .withLong(ExtraKeys.roomCommentIdKey, commentId)
            .withBoolean(ExtraKeys.showKeyboardKey, showKeyboard)
            .withLong(ExtraKeys.roomIdKey, id)
            .withInt(ExtraKeys.mainColorKey, mainColor)
            .withInt(ExtraKeys.roomOpenReasonKey, 0)
            .navigation(context)
    }

    fun toChatList(context: Context, type: Int = 0) {
        // The type uses the literal key KEY_ACTIVITY_TYPE and defaults to 0.
        ARouter.getInstance().build("/app/im_chat/ui/chat_list")
            .withInt("KEY_ACTIVITY_TYPE", type)
            .navigation(context)
    }

    /**
     * 跳转单聊设置页
     *
     * @param context
     */
    fun toSingleChatSettingPage(context: Context) {
        ARouter.getInstance().build("/app/chat/setting")
            .navigation(context)
    }

    /**
     * 跳转公会入会协议页
     *
     * @param context
     */
    fun toUnionJoinPromisePage(context: Context, unionId: Long) {
        ARouter.getInstance().build("/app/union/agreement")
            .withLong(ExtraKeys.unionIdName, unionId)
            .navigation(context)
    }


    /**
     * 跳转输入邀请码页
     *
     * @param context
     */
    fun toInputInviteCode(context: Context) {
        ARouter.getInstance().build("/app/input/code").navigation(context)
    }

    /**
     * 跳转个人关注列表页
     *
     * @param context
     */
    fun toFollowsActivity(context: Activity, userId: Long) {
        ARouter.getInstance().build("/app/follows").withLong(ExtraKeys.userIdKey, userId)
            .navigation(context)
    }

    /**
     * 跳转个人粉丝列表页
     *
     * @param context
     */
    fun toFansActivity(context: Activity, userId: Long) {
        ARouter.getInstance().build("/app/fans").withLong(ExtraKeys.userIdKey, userId).navigation(context)
    }

    /**
     * 跳转带Token的h5
     *
     * @param context     上下文
     * @param url         H5地址
     * @param rightText   头部右侧文案
     * @param rightUrl    头部右侧链接
     * @param hideTitle   是否隐藏标题栏
     * @param hasBannerAd 是否需要Banner广告
     */
    fun openTokenWeb(
        context: Context, url: String,
        rightText: String = "", rightUrl: String = "",
        hideTitle: Boolean = false, hasBannerAd: Boolean = false
    ) {
        // Everything from parsing to navigation runs inside runCatching, so any exception is
        // swallowed and nothing opens. Uri.getQueryParameter throws UnsupportedOperationException
        // for a non-hierarchical URI, and that case ends here silently.
        kotlin.runCatching {
            val uri = Uri.parse(url)
            // The check is an exact, case-sensitive string match: a query with transparent=true
            // takes the transparent page, while transparent=TRUE or transparent=1 takes the normal
            // token page. The transparent path forwards only url, rightText and rightUrl, so
            // hideTitle and hasBannerAd have no effect there.
            if (uri.getQueryParameter("transparent") == "true") {
                openTransparentTokenWeb(context, url, rightText, rightUrl)
            } else {
                ARouter.getInstance().build("/app/token/h5")
                    .withString(ExtraKeys.webUrlKey, url)
                    .withString(ExtraKeys.rightTextKey, rightText)
                    .withString(ExtraKeys.rightUrlKey, rightUrl)
                    .withBoolean(ExtraKeys.hideTitleKey, hideTitle)
                    .withBoolean(ExtraKeys.hasBannerAdKey, hasBannerAd)
                    .navigation(context)
            }
        }
    }

    /**
     * 透明背景的H5页面
     *
     * @param context   上下文
     * @param url       H5地址
     * @param rightText 头部右侧文案
     * @param rightUrl  头部右侧链接
     */
    private fun openTransparentTokenWeb(
        context: Context,
        url: String,
        rightText: String = "",
        rightUrl: String = ""
    ) {
        // The transparent route carries the same url and right-side extras as the normal token
        // page, but no title or banner flags.
        ARouter.getInstance().build("/app/token/h5_transparent")
            .withString(ExtraKeys.webUrlKey, url)
            .withString(ExtraKeys.rightTextKey, rightText)
            .withString(ExtraKeys.rightUrlKey, rightUrl)
            .navigation(context)
    }

    /**
     * 跳转选择主播页面
     *
     * @param context 上下文
     */
    fun toHostChoosePage(context: Context, type: Int, tabId: Int = 0, from: Int = 2) {
        // All three ints are always written, with tabId defaulting to 0 and from defaulting to 2.
        ARouter.getInstance().build("/app/choose_host")
            .withInt(ExtraKeys.voiceTypeKey, type)
            .withInt(ExtraKeys.tabIdKey, tabId)
            .withInt(ExtraKeys.enterFromKey, from)
            .navigation(context)
    }

    /**
     * 真人认证
     *
     * @param context  上下文
     */
    fun openVerifyPage(context: Context) {
        ARouter.getInstance().build("/app/verify/profile")
            .navigation(context)
    }

    fun openScheme(activity: Activity, scheme: String?, source: String) {
        // A null or empty scheme returns without dispatching; a blank string of spaces is not
        // caught here and still goes on to parsing.
        if (scheme.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(scheme)
        // Routing by scheme content is left to SchemeHandler, which receives the activity, the
        // parsed Uri and the caller's source tag unchanged.
        SchemeHandler.dispatchScheme(activity, uri, source)
    }

    /**
     * 打开头像编辑页面
     *
     * @param context
     */
    fun openAvatarEditActivity(context: Context) {
        ARouter.getInstance().build("/app/edit/avatar")
            .navigation(context)
    }

    /**
     * 打开我加入的粉丝团页面
     *
     * @param context 上下文
     */
    fun toMyJoinedFansClubActivity(context: Context) {
        ARouter.getInstance().build("/app/joined/fans_club")
            .navigation(context)
    }


    /**
     * 打开我的粉丝团页面
     *
     * @param context 上下文
     */
    fun toMyFansClubActivity(context: Context, userId: Long) {
        ARouter.getInstance().build("/app/my_fans_club")
            .withLong(ExtraKeys.userIdKey, userId)
            .navigation(context)
    }

    /**
     * 打开粉丝团特权页面
     *
     * @param context 上下文
     */
    fun toClubPrivilege(context: Context, clubOwnerId: Long, privilegeClass: Int) {
        ARouter.getInstance().build("/app/club_privilege")
            .withLong(ExtraKeys.userIdKey, clubOwnerId)
            .withInt(ExtraKeys.privilegeClassName, privilegeClass)
            .navigation(context)
    }

    /**
     * 跳转专辑页面
     *
     * @param context   上下文
     * @param albumId   专辑id
     * @param mainColor 主题色
     */
    fun toAlbumActivity(context: Context, albumId: Long, mainColor: Int) {
        // The album id and theme color are both attached as extras to this route.
        ARouter.getInstance().build("/app/register")
            .withLong(ExtraKeys.albumIdKey, albumId)
            .withInt(ExtraKeys.mainColorKey, mainColor)
            .navigation(context)
    }

    fun toMusicListenerPage(
        context: Context,
        dataList: List<RoomRecordBean>,
        position: Int,
        roomId: Long,
        mainColor: Int,
        musicFrom: String,
        source: String,
        trackingTab: String = ""
    ) {

    }

    /**
     * 跳转到 主页话题详情页面
     *
     * @param context 上下文
     * @param topicId 话题id
     */
    fun toMainTopicActivity(context: Context, topicId: Long) {
        ARouter.getInstance().build("/app/main/topic")
            .withLong(ExtraKeys.topicIdKey, topicId)
            .navigation(context)
    }

    fun toSzoneSubscribersActivity(context: Context, szoneId: Long) {
    }

    /**
     * 跳转举报页面
     *
     * @param context  上下文
     * @param type     举报类型
     * @param targetId 举报对象id
     */
    fun toReportActivity(context: Context, type: Int, targetId: Long) {
        // When anonymous login is enabled the call returns silently, so no report page opens and
        // the caller gets no signal.
        if (AnonymousLoginFlags.isEnabled()) {
            return
        }
        ARouter.getInstance().build("/app/report")
            .withLong(ExtraKeys.targetIdKey, targetId)
            .withInt(ExtraKeys.reportTypeKey, type)
            .navigation(context)
    }

    /**
     * 根据会员状态打开付费页面
     *
     * @param context 上下文
     */
    fun openPayBonusPage(context: Context, source: String) {
        // The page is chosen from the current account each time: a user without an active VIP gets
        // /app/pay/bonus, and an active VIP gets /app/pay/point. Both routes carry the caller's
        // source under the literal key source.
        val accountInfo = AccountManager.getCurrentUserInfo()
        if (!accountInfo.isActiveVip()) {
            ARouter.getInstance().build("/app/pay/bonus")
                .withString("source", source)
                .navigation()

        } else {
            ARouter.getInstance().build("/app/pay/point")
                .withString("source", source)
                .navigation()
        }
    }

    /**
     * 打开付费页面并检查版本
     *
     * @param context 上下文
     */
    fun openPayBonusPageCheckVersion(context: Context) {
        // Unlike openPayBonusPage, this always opens the bonus page whatever the VIP state, with
        // checkVersion set to true and source fixed to auto.
        ARouter.getInstance()
            .build("/app/pay/bonus")
            .withBoolean("checkVersion", true)
            .withString("source", "auto")
            .navigation()
    }

    fun toSingleChatActivity(
        context: Context,
        chatType: Int,
        conversationId: String,
        type: Int = 0
    ) {
    }

    /**
     * 跳转主页，needLogout 为 true 时先退出登录
     * @param context 上下文
     */
    fun loginToHome(context: Context, needLogout: Boolean = false) {
        // When needLogout is true, the logout runs first and the two KVPrefs flags are written
        // after it; when it is false, the prefs are left as they are.
        if (needLogout) {
            AccountManager.logoutAndQuitChannels()
            //标记已登录
            KVPrefs.putBoolean("isLogin", true)
            KVPrefs.putBoolean("isReviewLogin", false)
        }
        // Home is opened the same way as in toHome, adding NEW_TASK only for an Application
        // context.
        if (context is Application) {
            ARouter.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context)
        } else {
            ARouter.getInstance().build("/app/home").navigation(context)
        }
    }

    fun toLinkNoti(context: Context) {
        ARouter.getInstance().build("/app/link_noti").navigation(context)
    }

    fun toLinkHostPage(context: Context, applyId: Long, userId: Long?, cardType: Int = 1) {
        // With a null userId the userIdKey extra is left out entirely, so the page sees its own
        // default; applyId and cardType, which defaults to 1, are written on both paths.
        if (userId != null) {
            ARouter.getInstance().build("/app/link_host")
                .withLong(ExtraKeys.applyIdKey, applyId)
                .withLong(ExtraKeys.userIdKey, userId)
                .withInt(ExtraKeys.cardTypeKey, cardType)
                .navigation(context)
        } else {
            ARouter.getInstance().build("/app/link_host")
                .withLong(ExtraKeys.applyIdKey, applyId)
                .withInt(ExtraKeys.cardTypeKey, cardType)
                .navigation(context)
        }
    }

    /**
     * 衣橱
     */
    fun toWearingCenter(context: Context) {
        ARouter.getInstance().build("/app/wearing_center").navigation(context)
    }

    /**
     * 重启主页
     */
    fun restartHome(context: Context) {
        // NEW_TASK together with CLEAR_TASK makes Android clear the existing task before home
        // starts, so home becomes the only activity in it and Back does not return to earlier
        // screens. The flags also make this call work from an Application context.
        ARouter.getInstance().build("/app/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(context)
    }

    fun toSplashActivity(
        context: Activity
    ) {
        // This delegates to toHome, and since the argument is always an Activity, home is opened
        // without the NEW_TASK flag.
        toHome(context)
    }
}
