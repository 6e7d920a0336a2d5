/*
 * Spawns a Flutter engine from the FlutterManager engine group for a given Dart entrypoint and
 * opens a "multiple-flutters" method channel on it. The delegate's native data string is handed to
 * Dart as the entrypoint argument. attach registers the host with ObserverHub and pushes the
 * current count to Dart. It then routes incoming channel calls to the delegate, except
 * incrementCount, which goes back through ObserverHub so that every live host is notified. detach
 * destroys the engine, unregisters from the hub and clears the handler, so it belongs after
 * attach.
 */
package app.flutter.bridge

import android.app.Activity
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * 为指定入口创建并运行一个Flutter引擎，并把通道调用转发给 delegate
 */
class FlutterEngineHost(activity: Activity, val delegate: NativePageDelegate, entrypoint: String) : CountObserver {

    val engine: FlutterEngine
    val channel: MethodChannel

    init {
        val engines = FlutterManager.getEngines()
        val entrypointDart = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),
            entrypoint
        )
        // The engine starts running the entrypoint right away, so the native data reaches Dart as
        // an argument before any channel call is made.
        val engine = engines.createAndRunEngine(
            FlutterEngineGroup.Options(activity)
                .setDartEntrypoint(entrypointDart) // 指定要运行的入口函数
                .setDartEntrypointArgs(mutableListOf(delegate.getNativeData())) // 初始化携带到 Dart 中的字符串信息
        )
        this.engine = engine
        // Dart must listen on this exact name; it differs from FlutterManager.channelName, so
        // calls from these engines never reach FlutterManager.handleMethodCall.
        channel = MethodChannel(this.engine.getDartExecutor().getBinaryMessenger(), "multiple-flutters")
    }

    /**
     * 中心化后，无论哪个页面修改了计数器的值，所有存活的FlutterEngine都会进行刷新
     */
    override fun onCountChanged(count: Int) {
        channel.invokeMethod("setCount", count)
    }

    fun attach() {
        val observerHub = ObserverHub.instance
        // The hub keeps only a weak reference, so the host must be strongly held elsewhere to keep
        // receiving count updates.
        observerHub.addObserver(this)
        // Flutter初次加载完成之后，就从全局中获取最新的值进行初始化
        // 之后，Flutter引擎 和 Native 的行为同步，就交给订阅发布来实现
        channel.invokeMethod("setCount", observerHub.getCount())
        channel.setMethodCallHandler { methodCall, result ->

            when (methodCall.method) {
                "closeNativePage" -> {
                    delegate.closeNativePage()
                    result.success(null)
                }
                "openWeb" -> {
                    delegate.openWeb(methodCall.arguments as String)
                    result.success(null)
                }
                "jumpToRecharge" -> {
                    delegate.jumpToRecharge()
                    result.success(null)
                }
                "openScheme" -> {
                    delegate.openScheme(methodCall.arguments as String)
                    result.success(null)
                }
                "downloadImage" -> {
                    delegate.downloadImage(methodCall.arguments as String)
                    result.success(null)
                }
                "logEvent" -> {
                    // Dart must send a map with a String eventName and a Double valueToSum;
                    // parameters may be null. A Dart int such as 5 arrives as an Integer and fails
                    // the Double cast, so it must be sent as 5.0, otherwise the cast throws before
                    // result.success is reached.
                    val params = methodCall.arguments as Map<String, Any>
                    val eventName = params["eventName"] as String
                    val valueToSum = params["valueToSum"] as Double
                    val parameters = params["parameters"] as String?
                    delegate.logEvent(eventName, valueToSum, parameters)
                    result.success(null)
                }
                "fetchAiUserId" -> {
                    result.success(delegate.getAiUserId())
                }
                "incrementCount" -> {
                    val observerHub1 = ObserverHub.instance
                    // Read, add and write: a count of 3 becomes 4. setCount then calls every
                    // registered host, including this one, which sends setCount(4) back over its
                    // own channel.
                    observerHub1.setCount(observerHub1.getCount() + 1)
                    result.success(null)
                }

                "fetchNativeData" -> {
                    // 返回原生数据，其实在创建engine时，就回传了一次数据。
                    result.success(delegate.getNativeData())
                }

                "next" -> {
                    delegate.playNext()
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        }
    }

    fun detach() {
        // The engine is destroyed first, and a failure is only printed, so unregistering and
        // clearing the handler still run.
        try {
            engine.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ObserverHub.instance.removeObserver(this)
        channel.setMethodCallHandler(null)
    }
}
