/*
 * Sends TrackingBuilder events to Firebase Analytics after stamping them with app, device, account
 * and preference values. Callers get a builder from event, and TrackingBuilder.track calls track
 * here. track first adds the common parameters, then copies the map into a Bundle for logEvent. An
 * event marked UM is not sent at all, and only the Firebase type leads to a logged event. The
 * Firebase instance is created lazily on first use, from the application instance.
 */
package com.valtemex.melody.utils.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.group.GroupManager
import com.valtemex.melody.utils.KVPrefs
import com.google.gson.Gson
import com.meituan.android.walle.WalleChannelReader

object TrackingHelper {

    val gson = Gson()

    val firebase by lazy {
        FirebaseAnalytics.getInstance(MainApplication.getInstance())
    }

    /**
     * These keys are put into the same map after the caller's parameters, so a caller value under
     * any of these keys is overwritten.
     */
    private fun addCommonParams(builder: TrackingBuilder) {

        // If the package lookup throws, the exception leaves track; when track is reached through
        // TrackingBuilder.track, it is printed there and nothing is logged.
        builder.addParams(TrackingKey.VERSION, MainApplication.getInstance().packageManager
            .getPackageInfo(MainApplication.getInstance().packageName, 0).versionCode)
        builder.addParams(TrackingKey.MODEL, DeviceUtils.getModel())
        builder.addParams(TrackingKey.GROUP, GroupManager.getGroup())
        builder.addParams(TrackingKey.MANUFACTURER, DeviceUtils.getManufacturer())
        builder.addParams(TrackingKey.OS, DeviceUtils.getOS())
        builder.addParams(
            TrackingKey.INVITION_ID,
            KVPrefs.getString("invitation_code", "")
        )
        // Preference flags are sent as Int 1 or 0; for example, is_first_start true gives
        // first_enter 1, and a missing preference gives 0.
        builder.addParams(TrackingKey.FIRST_ENTER,
            if (KVPrefs.getBoolean("is_first_start", false)) 1 else 0)
        builder.addParams(TrackingKey.IS_DAILY_FIRST_ENTER,
            if (KVPrefs.getBoolean("is_first_start_daily", false)) 1 else 0)
        // If the channel lookup returns null, the String? overload leaves channel_source out of
        // the event.
        builder.addParams(TrackingKey.CHANNEL, WalleChannelReader.getChannel(MainApplication.getInstance()))

        // If the first account lookup throws, role is skipped too, and the event is still sent
        // without either key.
        try {
            builder.addParams(TrackingKey.GENDER, AccountManager.getCurrentUserInfo().gender)
            builder.addParams(TrackingKey.ROLE, AccountManager.getCurrentUserInfo().type)
        } catch (e: Throwable) {
        }
        // IS_LOGIN is added before IS_NEED_LOGIN is computed, so a throw from the account lookup
        // keeps is_login and drops only is_need_login. Both preferences default to true, so unset
        // flags give 1.
        try {
            builder.addParams(TrackingKey.IS_LOGIN,
                if (KVPrefs.getBoolean("KEY_TRUE_LOGIN", true)) 1 else 0)
            builder.addParams(
                TrackingKey.IS_NEED_LOGIN,
                if (AccountManager.getCurrentUserInfo().gender == 1 || KVPrefs.getBoolean(
                        "KEY_IS_NEED_LOGIN", true)) 1 else 0
            )
        } catch (e: Throwable) {
        }

        // Writes the same VERSION value set at the top again, so the entry keeps the app's
        // version code.
        builder.addParams(TrackingKey.VERSION, MainApplication.getInstance().packageManager
            .getPackageInfo(MainApplication.getInstance().packageName, 0).versionCode)
    }


    fun event(eventName: String): TrackingBuilder {
        return TrackingBuilder(eventName)
    }

    /**
     * The common parameters are added before the UM and Firebase checks, so the builder is changed
     * even when nothing is sent.
     */
    fun track(builder: TrackingBuilder) {
        addCommonParams(builder)
        if (!builder.contains(TrackingType.UM)) {
            if (builder.contains(TrackingType.Firebase)) {
                firebase.logEvent(builder.eventName, Bundle().apply {
                    // Each key is looked up again and dispatched by runtime type; versionCode and
                    // the 1/0 flags go through putInt, and strings such as channel_source go
                    // through putString.
                    builder.allParams().keys.forEach { key ->

                        when (val value = builder.allParams()[key]) {
                            is Int ->
                                putInt(key, value)
                            is Long ->
                                putLong(key, value)
                            is Byte ->
                                putByte(key, value)
                            is Short ->
                                putShort(key, value)
                            is String ->
                                putString(key, value)
                            is Boolean ->
                                putBoolean(key, value)
                            is Char ->
                                putChar(key, value)
                            else -> {
                                // other value types are not sent
                            }
                        }
                    }
                })
            }
        }

    }
}
