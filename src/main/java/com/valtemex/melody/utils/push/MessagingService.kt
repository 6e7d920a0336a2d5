package com.valtemex.melody.utils.push

import androidx.lifecycle.LifecycleObserver
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.BindTokenBody
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MessagingService : FirebaseMessagingService(), LifecycleObserver {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages without a data payload are dropped before any conversion.
        if (data.isEmpty()) {
            return
        }
        // The cast assumes that converting a Map always yields a JSONObject.
        val json = JSON.toJSON(data) as JSONObject
        println("fcm onMessageReceived $json")
    }

    companion object {

        // Sends the FCM token to the backend; failures are swallowed.
        fun bindToken(token: String) {
            // Only logged-in users bind, and a token that arrives while logged out is neither sent
            // nor kept here.
            if (AccountManager.isLogin())
                CoroutineScope(Dispatchers.IO).launch {
                    kotlin.runCatching {
                        // runCatching discards request and conversion errors, so a failed bind
                        // never crashes the coroutine.
                        RequestManager.getInstance().getApiService().bindToken(BindTokenBody(token, 6)).dataConvert()
                    }
                }
        }
    }

    override fun onNewToken(token: String) {
        println("fcm onNewToken $token")
        // Each new token is sent again so the backend holds the current one.
        bindToken(token)
    }
}
