/*
 * Keeps the signed-in account state in one process-wide object: the token, the current user, that
 * user's setting config, and the global settings, each cached in a field and backed by KVPrefs.
 * Getters read prefs lazily on first access, while setters write the field and usually prefs too.
 * setCurrentUserInfo also resets the derived setting config and notifies registered listeners.
 * logout clears the token, the user state and several flags, and empties the database on a
 * background thread. initialization creates the uuid that getDeviceId falls back on.
 */
package com.valtemex.melody.account

import android.provider.Settings
import android.util.Log
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.group.GroupManager
import com.valtemex.melody.api.restapi.model.AiGlobalSettingBean
import com.valtemex.melody.api.restapi.model.GlobalSetting
import com.valtemex.melody.api.restapi.model.SettingConfig
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.log.TrendLog
import app.codes.WxPayConfig
import com.google.gson.Gson
import java.util.UUID
import kotlin.jvm.JvmStatic

object AccountManager {
    var aiGlobalSettingBean: AiGlobalSettingBean? = null

    /**
     * Writes a new random uuid only when none is stored, so the id stays the same across launches.
     */
    private fun genUUIDIfNotExist() {
        val uuid = KVPrefs.getString("uuid", "")
        if (uuid.isEmpty()) {
            KVPrefs.putString("uuid", UUID.randomUUID().toString())
        }
    }

    private var mGlobalSetting: GlobalSetting? = null
    fun getGlobalSetting(): GlobalSetting? {
        if (mGlobalSetting == null) {
            // runCatching turns a parse failure into null and leaves the cache empty, so the next
            // call tries the read again.
            mGlobalSetting = runCatching {
                Gson().fromJson(
                    KVPrefs.getString(
                        WxPayConfig.PrefKeys.globalSettingKey,
                        ""
                    ), GlobalSetting::class.java
                )
            }.getOrNull()
        }
        return mGlobalSetting
    }

    /**
     * Updates memory only; the stored copy under the prefs key is left unchanged.
     */
    fun setGlobalSetting(globalSetting: GlobalSetting) {
        mGlobalSetting = globalSetting
    }


    private var mSettingConfig: SettingConfig? = null
    fun getSettingConfig(): SettingConfig? {
        // Comes from the current user's userSetting. If the lookup fails or gives null, the cache
        // stays null and the next call tries again.
        if (mSettingConfig == null) {
            runCatching {
                mSettingConfig = AccountManager.getCurrentUserInfo().userSetting
            }
        }
        return mSettingConfig
    }


    private var mCurrentUserInfo: UserInfo? = null
    fun getCurrentUserInfo(): UserInfo {
        if (mCurrentUserInfo == null) {
            mCurrentUserInfo = Gson().fromJson(
                KVPrefs.getString("user_info", null),
                UserInfo::class.java
            )
        }
        // The empty-user fallback is not cached, so until a user is set, each call re-reads prefs
        // and builds a new empty user.
        return mCurrentUserInfo ?: UserInfo.genEmptyUser()
    }

    /**
     * The JvmName annotations stop the generated Java accessors from clashing with the explicit
     * getCurrentUserInfo and setCurrentUserInfo methods.
     */
    var currentUserInfo: UserInfo
        @JvmName("currentUserInfo") get() = getCurrentUserInfo()
        @JvmName("currentUserInfo") set(value) = setCurrentUserInfo(value)

    fun setCurrentUserInfo(userInfo: UserInfo) {
        Log.i("TAG", "setCurrentUserInfo :${userInfo.nickname}")
        this.mCurrentUserInfo = userInfo
        // Clearing this makes getSettingConfig re-derive the config from the new user's
        // userSetting.
        this.mSettingConfig = null
        KVPrefs.putString("user_info", Gson().toJson(userInfo))
        // Listeners run synchronously on the caller's thread, after the new user has been stored.
        listeners.forEach { it.onAccountChange(userInfo) }
    }

    fun isPublisher(): Boolean {
        // Reads only the cached field, so it returns false until a user is loaded or set; isVip,
        // by contrast, loads the user from prefs.
        return mCurrentUserInfo?.isPublisher() ?: false
    }

    fun isReviewLogin(): Boolean {
        return KVPrefs.getBoolean("isReviewLogin", false)
    }

    /**
     * 是否为会员
     */
    fun isVip(): Boolean {
        return getCurrentUserInfo().isActiveVip()
    }

    fun hasAd(): Boolean {
        return if (!getCurrentUserInfo().isActiveVip()) {
            "com.aipeak.venusai" == "com.hwith.aigrace"
        } else {
            false
        }
    }

    fun getGroup(): Int {
        return KVPrefs.getInt("group", -1)
    }

    fun getToken(): String {
        // After logout, mToken is "" rather than null, so prefs are not read again.
        var lToken = mToken
        if (lToken == null) {
            lToken = KVPrefs.getString("login_token", "")
        }

        return lToken.orEmpty()
    }

    private var mToken: String? = null
    var token: String
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)

    fun setToken(token: String) {
        TrendLog.e("login_ano", "setToken: 设置token")
        this.mToken = token
        KVPrefs.putString("login_token", token)
        // The refresh time is recorded only for a non-empty token, so logout's empty token leaves
        // the last value in place.
        if (token.isNotEmpty()) {
            KVPrefs.putLong("refresh_login_token_time", System.currentTimeMillis())
        }
        Log.i("TAG", "Token refresh token")
    }

    fun getPhone(): String {
        // Reads only the cached user and gives "" when none is loaded.
        return mCurrentUserInfo?.maskedPhone ?: ""
    }

    fun isSelf(userId: Long): Boolean {
        // Returns false when no user is cached.
        return mCurrentUserInfo?.userId == userId
    }

    fun logoutAndQuitChannels() {
        logout()
    }

    fun logout() {
        // An empty token makes isLogin return false from here on.
        setToken("")
        this.mCurrentUserInfo = null
        this.mSettingConfig = null
        this.aiGlobalSettingBean = null
        KVPrefs.putStringImme("user_info", "")
        TrendLog.i("login_ano", "logout: 清除了对应的token数据")
        KVPrefs.putBooleanImme("isLogin", false)
        KVPrefs.putBooleanImme("isReviewLogin", false)
        KVPrefs.putStringImme("em_chat_id", "")
        KVPrefs.putLong("KEY_ALERT_TEEN_MODE_TIME", 0)
        KVPrefs.putBoolean("KEY_TRUE_LOGIN", false)
        // The tables are cleared on a new thread, so logout returns before the database is empty.
        Thread {
            MainApplication.getInstance().database.clearAllTables()
        }.start()
    }

    fun isLogin() = getToken().isNotEmpty()

    val deviceId: String
        @JvmName("deviceId") get() = getDeviceId()

    fun getDeviceId(): String {
        var id = KVPrefs.getString("umeng_device_token", "")
        // Uses the stored uuid when no device token has been stored.
        if (id.isEmpty() || id.length <= 0) {
            id = KVPrefs.getString("uuid", "")
        }
        return id
    }

    /**
     * 是否是老板
     */
    fun isOwner(role: Int?): Boolean {
        return role == 40
    }

    /**
     * 是否是听众
     */
    fun isListener(role: Int?): Boolean {
        return role == 10
    }

    private var mUmDeviceToken: String? = null
    fun getUmDeviceToken(): String {
        return mUmDeviceToken ?: ""
    }

    @JvmStatic
    fun putUmDeviceToken(deviceToken: String) {
        mUmDeviceToken = deviceToken
    }

    /**
     * A plain unsynchronized list: a listener added twice is notified twice, and remove takes out
     * one occurrence.
     */
    private val listeners = ArrayList<AccountChangeListener>()

    fun addListener(listener: AccountChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AccountChangeListener) {
        listeners.remove(listener)
    }

    fun getAndroidId(): String {
        // The stored copy is reused after the first lookup.
        var id = KVPrefs.getString("KEY_ANDROID_ID", "")
        if (id.isEmpty()) {
            id = Settings.System.getString(
                MainApplication.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            KVPrefs.putString("KEY_ANDROID_ID", id)
        }
        return id
    }

    /**
     * Loads the user like getCurrentUserInfo but swallows parse failures. It reports true only for
     * a real stored or set user, never the empty fallback.
     */
    fun hasInfo(): Boolean {
        kotlin.runCatching {
            if (mCurrentUserInfo == null) {
                mCurrentUserInfo = Gson().fromJson(
                    KVPrefs.getString("user_info", null),
                    UserInfo::class.java
                )
            }
        }
        return mCurrentUserInfo != null
    }

    fun updateSettingConfig(settingConfig: SettingConfig) {
        // The guard stops settings from being written into a generated empty user. Setting the
        // user again stores it, resets the config cache and notifies listeners.
        if (hasInfo()) {
            getCurrentUserInfo().userSetting = settingConfig
            setCurrentUserInfo(getCurrentUserInfo())
            if (settingConfig.uploadlog == true) {
            } else {
            }
        }
    }
    fun initialization() {
        // Run both generators so a uuid and a group exist before they are read.
        genUUIDIfNotExist()
        GroupManager.genRandomGroupIfNotExist()
    }


}
