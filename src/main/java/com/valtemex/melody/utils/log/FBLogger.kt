/*
 * Sends analytics events to Firebase and, for the two purchase-success names only, also to the
 * Facebook app events logger. Callers pass parameters as a map, a JSON string or any object
 * serialized through Gson, and each path ends in a Bundle that map2Bundle builds and addCommon
 * enriches with user id, VIP status, referrer and a release flag. checkSecondDay keeps a
 * first-open timestamp in KVPrefs and fires second_day at most once. uploadEvent is separate: it
 * posts a name and data string to the REST API on an IO coroutine and ignores the outcome.
 */
package com.valtemex.melody.utils.log

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.UploadEventBody
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("ConstPropertyName", "SameParameterValue")
object FBLogger {

    const val settings_click = "settings_click"

    const val home_tab_click = "home_tab_click"

    const val home_vip_click = "home_vip_click"

    const val draw_start_click = "draw_btn_click"

    const val draw_list_item_click = "draw_list_item_click"

    const val draw_download = "draw_download"

    const val draw_same = "draw_same"

    const val buy_item_click = "buy_item_click"

    const val buy_btn_click = "buy_btn_click"

    // 购买事件
    const val gp_buy_success = "gp_buy_success"
    const val gp_first_buy_success = "gp_first_buy_success"
    const val gp_buy_fail = "gp_buy_fail"

    const val buy_vip_page_show = "buy_vip_page_show"
    const val buy_point_page_show = "buy_point_page_show"

    // 用户第二天打开app
    private const val second_day = "second_day"

    /**
     * Only these names also reach the Facebook logger; every event logged through log or logObj
     * goes to Firebase.
     */
    private val whiteListForFB = listOf(
        gp_buy_success, gp_first_buy_success
    )

    private var logger = AppEventsLogger.newLogger(MainApplication.context)

    /**
     * Long fields serialize as JSON strings, so after the round trip in logObj they arrive as
     * String and are stored with putString.
     */
    private var gson: Gson =
        GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).disableHtmlEscaping()
            .create()

    /**
     * Runs after the event's own entries are copied, so these four keys overwrite any parameter of
     * the same name.
     */
    private fun addCommon(args: Bundle) {
        args.putLong("user_id", AccountManager.currentUserInfo.userId)
        args.putString("is_vip", if (AccountManager.currentUserInfo.isActiveVip()) "true" else "false")
        args.putString("referrer", KVPrefs.getString("KEY_REFERRER", ""))
        args.putString("is_release", "true")
    }

    /**
     * 是否是下一天 ，只有大于等于1天的也不算
     */
    private fun isNextDay(
        start: Long, end: Long
    ): Boolean {
        val oneDay = TimeUnit.DAYS.toMillis(1)
        // Adding the default zone offset before truncating to whole days yields each timestamp's
        // local midnight.
        val startDay =
            TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(start + TimeZone.getDefault().getOffset(start)))
        val endDay =
            TimeUnit.DAYS.toMillis(TimeUnit.MILLISECONDS.toDays(end + TimeZone.getDefault().getOffset(end)))

        // Compares whole local day boundaries, so only the next calendar day counts: 23:59 to 00:01
        // the next day is true, while two days later is false.
        return endDay - startDay == oneDay
    }

    /**
     * Copies only String and primitive values; nulls, nested maps, lists and other objects are
     * skipped. Booleans become the strings true or false, and with prefix obj_ a key name becomes
     * obj_name.
     */
    private fun map2Bundle(map: Map<String, Any?>, prefix: String? = null): Bundle {

        val args = Bundle()

        for ((k, v) in map) {
            val key = if (prefix != null) "${prefix}${k}" else k
            when (v) {
                is String -> {
                    args.putString(key, v)
                }
                is Int -> {
                    args.putInt(key, v)
                }
                is Boolean -> {
                    args.putString(key, if (v) "true" else "false")
                }
                is Float -> {
                    args.putFloat(key, v)
                }
                is Double -> {
                    args.putDouble(key, v)
                }
                is Char -> {
                    args.putChar(key, v)
                }
                is Byte -> {
                    args.putByte(key, v)
                }
                is Short -> {
                    args.putShort(key, v)
                }
                is Long -> {
                    args.putLong(key, v)
                }
            }
        }
        return args
    }

    /**
     * 检测第二天是否打开app
     */
    fun checkSecondDay() {
        // 0 means not recorded yet, a positive value is the first-open time, and -1 means
        // second_day was already sent.
        val firstDay = KVPrefs.getLong("firstDay", 0L)
        if (firstDay < 0) {
            return
        }
        if (firstDay == 0L) {
            KVPrefs.putLong("firstDay", System.currentTimeMillis())
        } else {
            // If the next open is two or more local days later, nothing fires and the timestamp
            // stays, so later opens can never match again.
            if (isNextDay(firstDay, System.currentTimeMillis())) {
                log(second_day, 0.0, null)
                KVPrefs.putLong("firstDay", -1L)
            }
        }
    }


    /**
     * 普通数据数据上传
     */
    fun log(
        eventName: String,
        valueToSum: Double,
        parameters: Map<String, Any?>?
    ) {
        // Any exception while building or sending is caught and printed, so logging never throws
        // to the caller.
        try {
            val bundle = if (parameters == null) Bundle() else map2Bundle(parameters)
            addCommon(bundle)
            if (whiteListForFB.contains(eventName)) {
                logger.logEvent(eventName, valueToSum, bundle)
            }
            TrackingHelper.firebase.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 给JS调用
     */
    fun logJS(
        eventName: String,
        valueToSum: Double,
        parameters: String?
    ) {
        var map: Map<String, Any?>? = null
        if (parameters != null) {
            // 定义类型
            val type: Type = object : TypeToken<Map<String, Any?>>() {}.type
            // Parse errors here are outside log's try block and reach the caller; JSON numbers
            // come back as Double.
            map = gson.fromJson(parameters, type)
        }
        log(eventName, valueToSum, map)
    }

    /**
     * 本地业务上转换对象，并加前缀后记录
     */
    fun logObj(
        eventName: String,
        valueToSum: Double,
        parameters: Any,
        callback: ((Bundle) -> Unit)? = null
    ) {
        try {
            // 定义类型
            val type: Type = object : TypeToken<Map<String, Any?>>() {}.type
            // Round-trips through JSON to flatten the object's fields into a map; nested objects
            // come back as maps and map2Bundle drops them.
            val map = gson.fromJson<Map<String, Any?>>(gson.toJson(parameters), type)
            val bundle = map2Bundle(map, "obj_")
            addCommon(bundle)
            // Runs after the common fields and before sending, so the callback can add or override
            // entries in the final Bundle.
            callback?.invoke(bundle)
            if (whiteListForFB.contains(eventName)) {
                logger.logEvent(eventName, valueToSum, bundle)
            }
            TrackingHelper.firebase.logEvent(eventName, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadEvent(eventName: String, data: String) {
        // Each call starts a new CoroutineScope tied to no lifecycle; success or failure of the
        // request is discarded.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                RequestManager.getInstance().apiService.uploadEvent(UploadEventBody(eventName, data))
                    .dataConvert()
            }
        }
    }

}
