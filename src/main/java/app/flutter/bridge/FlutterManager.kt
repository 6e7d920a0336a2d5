/*
 * Central singleton for the app's Flutter integration. It lazily provides the FlutterEngineGroup
 * used by FlutterEngineHost, prewarms two cached engines in init, and opens web or Flutter screens
 * through Routers and intents. Each cached engine gets a channel named channelName, whose calls
 * pass through onMethodCall to handleMethodCall. handleMethodCall answers only fetchNativeData and
 * closeNativePage. init must run before openAiPage or openOtherPage, because both look up engines
 * in FlutterEngineCache by entrypoint name.
 */
package app.flutter.bridge

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.alibaba.fastjson.JSON
import com.safedk.android.utils.Logger
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.flutter.SingleFlutterActivity
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object FlutterManager {
    /**
     * Created on the first getEngines call and then kept for the life of the process.
     */
    private var engines: FlutterEngineGroup? = null
    var engine: FlutterEngine? = null
    /**
     * Set only by the first createEngine call and never replaced; because of init's order, it is
     * the channel of the aiEntrypoint engine.
     */
    var channel: MethodChannel? = null
    var aiEntrypoint: String = "aiMain"
    /**
     * Only stored and returned here; nothing in this object creates this engine.
     */
    private var sharedEngine: FlutterEngine? = null
    var otherEntrypoint: String = "otherMain"
    val channelName = "sloth.flutter.channel"

    fun setSharedEngine(engine: FlutterEngine?) {
        sharedEngine = engine
    }

    fun invokeChannelMethod(method: String, arguments: Any?) {
        // Does nothing while channel is null, that is, before init; Dart's reply is only logged by
        // ResultLogger.
        if (channel != null) channel!!.invokeMethod(method, arguments, ResultLogger())
    }

    fun getEngines(): FlutterEngineGroup {
        if (engines == null) {
            engines = FlutterEngineGroup(MainApplication.getInstance())
        }
        return engines!!
    }

    fun getSharedEngine(): FlutterEngine? {
        return sharedEngine
    }

    fun init() {
        // The aiEntrypoint engine is created first, so its channel becomes the one used by
        // invokeChannelMethod.
        createEngine(aiEntrypoint)
        createEngine(otherEntrypoint)
    }

    fun openDrawPage(activity: Activity) {
        val drawUrl = "https://pictures.example/draw"
        Routers.openTokenWeb(activity, drawUrl, hideTitle = true, hasBannerAd = AccountManager.hasAd())
    }

    fun openGalleryDetail(activity: Activity, id: Long) {
        Routers.openTokenWeb(
            activity,
            "https://pictures.example/draw?gallery_detail_id=$id",
            hideTitle = true,
            hasBannerAd = AccountManager.hasAd()
        )
    }

    fun openDrawHistory(activity: Activity, scheme: String = "draw") {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        // Passes the entrypoint name and the scheme as intent extras; the scheme defaults to
        // "draw".
        intent.putExtra("entrypoint", "drawHistoryMain")
        intent.putExtra("scheme", scheme)
        startActivitySafely(activity, intent)
    }

    fun openAiPage(activity: Activity) {
        // Needs the engine that init cached under aiEntrypoint.
        val engine = FlutterActivity.withCachedEngine(aiEntrypoint).build(activity)
        startActivitySafely(activity, engine)
    }

    fun openAiUser(activity: Activity, aiUserId: Long) {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        // Only the aiUserId extra is set here, unlike the other SingleFlutterActivity launches,
        // which pass an entrypoint.
        intent.putExtra("aiUserId", aiUserId)
        startActivitySafely(activity, intent)
    }

    fun openWriteHistory(activity: Activity) {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        intent.putExtra("entrypoint", "writeHistoryMain")
        startActivitySafely(activity, intent)
    }

    fun openWriteSearch(activity: Activity) {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        intent.putExtra("entrypoint", "writeSearchMain")
        startActivitySafely(activity, intent)
    }

    fun openOtherPage(activity: Activity) {
        val engine = FlutterActivity.withCachedEngine(otherEntrypoint).build(activity)
        startActivitySafely(activity, engine)
    }

    /**
     * 处理Flutter通过通道发来的调用
     */
    fun handleMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        System.out.print("iOS: ${methodCall.method} ${methodCall.arguments}")
        // Any other method name falls through without calling result at all.
        when (methodCall.method) {
            "fetchNativeData" -> {
                // 返回给Flutter一个空的JSON对象
                result.success(encodeEmptyData())
            }

            "closeNativePage" -> {
                // 关闭原生页面
                finishTopActivity()
                result.success(null)
            }
        }
    }

    private fun finishTopActivity() {
        // Nothing happens if ActivityStackManager reports no top activity.
        val topActivity = ActivityStackManager.getTopActivity()
        topActivity?.finish()
    }

    private fun encodeEmptyData(): String {
        val data = LinkedHashMap<String, Any>()
        // An empty LinkedHashMap serializes to the JSON object {}.
        return JSON.toJSONString(data)
    }

    private fun createEngine(engineEntrypoint: String): FlutterEngine {
        val dartEntrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            engineEntrypoint
        )
        // This is a standalone engine, not spawned from the group; it is cached under its
        // entrypoint name so that withCachedEngine can find it.
        val engine = FlutterEngine(MainApplication.getInstance())
        // Dart starts running here, before any activity displays this engine.
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint)
        FlutterEngineCache.getInstance().put(engineEntrypoint, engine)

        // The DartExecutor serves as the binary messenger; every cached engine gets its own
        // channel, with the same name and the same handler.
        val channel = MethodChannel(engine.getDartExecutor(), channelName)
        channel.setMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
            onMethodCall(methodCall, result)
        }
        if (this.channel == null) {
            this.channel = channel
        }
        return engine
    }

    private fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        Log.d("flutter", methodCall.method + " " + methodCall.arguments)
        handleMethodCall(methodCall, result)
    }

    @JvmStatic
    fun startActivitySafely(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        // A null intent returns early. Otherwise startActivity is called directly, so any
        // exception it throws reaches the caller.
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }


    /**
     * Reply handler for invokeChannelMethod: success, error and notImplemented are each only
     * logged under the "flutter" tag.
     */
    class ResultLogger : MethodChannel.Result {
        override fun success(result: Any?) {
            Log.d("flutter", result.toString())
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Log.d("flutter", "errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails")
        }

        override fun notImplemented() {
            Log.d("flutter", "notImplemented")
        }
    }
}
