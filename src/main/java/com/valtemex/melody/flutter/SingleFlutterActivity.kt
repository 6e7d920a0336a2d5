/*
 * Hosts a Flutter page whose engine comes from FlutterEngineHost, and answers the Flutter side's
 * native requests as a NativePageDelegate. onCreate reads the entrypoint, aiUserId and scheme
 * extras and turns the scheme into historyParams. It then attaches the host before the Flutter
 * activity itself starts. getNativeData hands Flutter one JSON string holding request headers,
 * base URLs, app details, the tint colour and historyParams. Other callbacks route to image
 * saving, payment, scheme and web routing, logging, MainActivity or finish. The host's channel
 * pushes the token on each resume and consultation events on demand, and the host is detached
 * after onDestroy.
 */
package com.valtemex.melody.flutter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.flutter.bridge.FlutterEngineHost
import app.flutter.bridge.NativePageDelegate
import app.scheme.SchemeHandler
import com.alibaba.fastjson.JSON
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.ui.web.pictureview.PictureWatcher
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.router.Routers
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class SingleFlutterActivity : FlutterActivity(), NativePageDelegate {
    /**
     * Built on first access with whatever entrypoint holds at that moment, so entrypoint must be
     * set before anything touches presenter; onCreate sets it before calling attach().
     */
    val presenter: FlutterEngineHost by lazy {
        FlutterEngineHost(this, this, entrypoint)
    }

    var entrypoint: String = ""
    @JvmField var aiUserId: Long = 0
    /**
     * Filled by handleScheme and sent to Flutter as the historyParams object in getNativeData; it
     * stays empty when no scheme extra was given.
     */
    private var historyParams = mutableMapOf<String, String>()


    private fun handleScheme(scheme: String) {
        when (scheme) {
            "draw" -> {
                historyParams["title"] = getString(R.string.my_draw)
                historyParams["name"] = "draw"
                historyParams["group"] = "0"
                historyParams["type"] = "1"
            }
            "like" -> {
                historyParams["title"] = getString(R.string.my_like)
                historyParams["name"] = "draw"
                historyParams["group"] = "1"
                historyParams["type"] = "1"
            }
            "photo" -> {
                historyParams["title"] = getString(R.string.my_photo)
                historyParams["name"] = "photo"
                historyParams["group"] = "0"
                historyParams["type"] = "2"
            }
            else -> {
                val uri = Uri.parse(scheme)
                val params = uri.queryParameterNames.associate {
                    it to uri.getQueryParameter(it)
                }
                historyParams = params.toMutableMap()
            }
        }
        // Only group 0 with type 1 gets the jump fields, so draw does, while like (group 1) and
        // photo (type 2) do not; missing global settings become empty strings.
        if (historyParams["group"] == "0"
            && historyParams["type"] == "1"
        ) {
            historyParams["jumpIcon"] = AccountManager.aiGlobalSettingBean?.myGraphJumpIcon ?: ""
            historyParams["jumpScheme"] = AccountManager.aiGlobalSettingBean?.myGraphJumpScheme ?: ""
        }
    }

    override fun downloadImage(url: String) {
        PictureWatcher.saveRemoteImage(this, url)
    }

    /**
     * Serialised with fastjson, so headers and historyParams become nested JSON objects and
     * main_tint becomes an integer colour.
     */
    override fun getNativeData(): String {
        val map = mutableMapOf<String, Any>()
        map["headers"] = RequestManager.getInstance().createHeaders()
        map["baseUrl"] = "https://api.app.example"
        map["baseH5Url"] = "https://web.app.example"
        map["appName"] = getString(R.string.app_name)
        map["packageName"] = "com.example.app"
        map["main_tint"] = ContextCompat.getColor(MainApplication.getInstance(), R.color.main_tint)
        map["historyParams"] = historyParams
        return JSON.toJSONString(map)
    }

    override fun jumpToRecharge() {
        Routers.openPayBonusPage(this, "history")
    }

    override fun openScheme(scheme: String) {
        SchemeHandler.dispatchScheme(this, Uri.parse(scheme), "")
    }

    override fun openWeb(url: String) {
        Routers.openTokenWeb(this, url, "", "", true)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return presenter.engine
    }

    override fun getAiUserId(): Long {
        return aiUserId
    }

    override fun logEvent(eventName: String, value: Double, action: String?) {
        FBLogger.logJS(eventName, value, action)
    }

    /**
     * Starts MainActivity on top without finishing this activity.
     */
    override fun playNext() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun closeNativePage() {
        finish()
    }

    /**
     * Intent extras are read first because handleScheme and the lazy presenter depend on them;
     * attach() runs before super.onCreate, which is where FlutterActivity asks
     * provideFlutterEngine for its engine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        entrypoint = intent.getStringExtra("entrypoint") ?: "main"
        aiUserId = intent.getLongExtra("aiUserId", 0)
        val scheme = intent.getStringExtra("scheme") ?: ""
        if (scheme.isNotEmpty()) handleScheme(scheme)
        presenter.attach()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * Runs on every resume, so the Flutter side gets the current token after the user returns from
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        //更新token
        presenter.channel.invokeMethod("updateToken", AccountManager.token)
    }

    /**
     * Passes the JSON string unchanged to Flutter under the onConsultation method name.
     */
    fun sendConsultationEvent(json: String) {
        presenter.channel.invokeMethod("onConsultation", json)
    }
}
