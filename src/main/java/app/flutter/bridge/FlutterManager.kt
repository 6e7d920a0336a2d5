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
import m.a.a.b.b
import m.a.a.b.c
import m.a.a.b.e_2
import m.a.a.b.h.d_2
import m.a.b.a.m_2
import m.a.b.a.n_2

object FlutterManager {
    /**
     * Created lazily on first use and then reused for the process lifetime.
     */
    private var engines: e_2? = null
    var engine: b? = null
    var channel: n_2? = null
    var aiEntrypoint: String = "aiMain"
    private var sharedEngine: b? = null
    var otherEntrypoint: String = "otherMain"
    val channelName = "sloth.flutter.channel"

    fun setSharedEngine(engine: b?) {
        sharedEngine = engine
    }

    fun invokeChannelMethod(method: String, arguments: Any?) {
        // Results and errors are only logged; the caller gets no reply.
        if (channel != null) channel!!.d(method, arguments, ResultLogger())
    }

    fun getEngines(): e_2 {
        if (engines == null) {
            // Built with the application context so the group does not hold an Activity.
            engines = e_2(MainApplication.getInstance())
        }
        return engines!!
    }

    fun getSharedEngine(): b? {
        return sharedEngine
    }

    fun init() {
    }

    fun openDrawPage(activity: Activity) {
        val drawUrl = "https://pictures.example/draw"
        Routers.openTokenWeb(activity, drawUrl, isFullScreen = true, hasAd = AccountManager.hasAd())
    }

    fun openGalleryDetail(activity: Activity, id: Long) {
        Routers.openTokenWeb(
            activity,
            "https://pictures.example/draw?gallery_detail_id=$id",
            isFullScreen = true,
            hasAd = AccountManager.hasAd()
        )
    }

    fun openDrawHistory(activity: Activity, scheme: String = "draw") {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        intent.putExtra("entrypoint", "drawHistoryMain")
        intent.putExtra("scheme", scheme)
        startActivitySafely(activity, intent)
    }

    fun openAiPage(activity: Activity) {
        // Needs an engine cached under aiEntrypoint; this builds the intent but does not create
        // that engine.
        val engine = FlutterActivity.withCachedEngine(aiEntrypoint).build(activity)
        startActivitySafely(activity, engine)
    }

    fun openAiUser(activity: Activity, aiUserId: Long) {
        val intent = Intent(activity, SingleFlutterActivity::class.java)
        // No entrypoint extra is set here, unlike the other SingleFlutterActivity openers.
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
    fun handleMethodCall(methodCall: m_2, result: n_2.d_2) {
        // Methods other than the two below receive no reply at all.
        System.out.print("iOS: ${methodCall.a} ${methodCall.b}")
        when (methodCall.a) {
            "fetchNativeData" -> {
                // 返回给Flutter一个空的JSON对象
                result.b(encodeEmptyData())
            }

            "closeNativePage" -> {
                // 关闭原生页面
                finishTopActivity()
            }
        }
    }

    private fun finishTopActivity() {
        val topActivity = ActivityStackManager.getTopActivity()
        topActivity?.finish()
    }

    private fun encodeEmptyData(): String {
        val data = LinkedHashMap<String, Any>()
        // An empty LinkedHashMap serializes to an empty JSON object.
        return JSON.toJSONString(data)
    }

    private fun createEngine(engineEntrypoint: String): b {
        val dartEntrypoint = d_2.c(
            FlutterInjector.instance().flutterLoader().g(),
            engineEntrypoint
        )
        val engine = b(MainApplication.getInstance())
        engine.k().f(dartEntrypoint)
        // Cached under its entrypoint name so withCachedEngine with the same id finds it.
        c.d().e(engineEntrypoint, engine)

        val channel = n_2(engine.k(), channelName)
        channel.f { methodCall: m_2, result: n_2.d_2 ->
            onMethodCall(methodCall, result)
        }
        // Only the first engine's channel is kept for invokeChannelMethod; later engines still
        // handle incoming calls.
        if (this.channel == null) {
            this.channel = channel
        }
        return engine
    }

    private fun onMethodCall(methodCall: m_2, result: n_2.d_2) {
        Log.d("flutter", methodCall.a + " " + methodCall.b)
        handleMethodCall(methodCall, result)
    }

    @JvmStatic
    fun startActivitySafely(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }


    class ResultLogger : n_2.d_2 {
        override fun b(result: Any?) {
            // A null result logs as "null".
            Log.d("flutter", result.toString())
        }

        override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            Log.d("flutter", "errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails")
        }

        override fun c() {
            Log.d("flutter", "notImplemented")
        }
    }
}
