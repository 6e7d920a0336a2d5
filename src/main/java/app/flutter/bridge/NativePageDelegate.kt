/*
 * Native actions that FlutterEngineHost performs for Dart channel calls; getNativeData also
 * supplies the engine's entrypoint argument.
 */
package app.flutter.bridge

/**
 * 与Flutter交互的接口
 */
interface NativePageDelegate {
    fun closeNativePage()

    fun openWeb(url: String)

    fun jumpToRecharge()

    fun openScheme(scheme: String)

    fun downloadImage(imageURL: String)

    fun logEvent(eventName: String, valueToSum: Double, parameters: String?)

    fun getNativeData(): String

    fun getAiUserId(): Long

    fun playNext()
}
