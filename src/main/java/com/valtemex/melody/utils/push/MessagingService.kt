/*
 * Receives Firebase Cloud Messaging data messages and shows each one as a system notification, and
 * forwards refreshed tokens to the backend. onMessageReceived converts the data map to JSON and
 * hands it to showNotification, which embeds the JSON string in the click intent for
 * NotificationActivity. onNewToken calls the companion's bindToken, which sends the token on an IO
 * coroutine, and only when the account is logged in.
 */
package com.valtemex.melody.utils.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleObserver
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.BindTokenBody
import com.valtemex.melody.ui.splash.NotificationActivity
import com.valtemex.melody.utils.extension.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MessagingService : FirebaseMessagingService(), LifecycleObserver {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages with no data payload stop here, so nothing is posted for them.
        if (data.isEmpty()) {
            return
        }
        // The string map becomes a JSONObject with the same keys.
        val json = JSON.toJSON(data) as JSONObject
        println("fcm onMessageReceived $json")
        showNotification(json)
    }

    /** Posts the message; its click opens NotificationActivity, which routes it through PushParser. */
    private fun showNotification(json: JSONObject) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26; re-creating the same id does not add a duplicate.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The truncated millisecond clock serves as both the notification id and the request code,
        // so each post keeps its own PendingIntent and extras.
        val id = System.currentTimeMillis().toInt()
        val intent = Intent(this, NotificationActivity::class.java)
            .putExtra(NotificationActivity.KEY_PUSH, json.toJSONString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val click = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        manager.notify(id, NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(json.getString("title"))
            .setContentText(json.getString("body"))
            .setAutoCancel(true)
            .setContentIntent(click)
            .build())
    }

    companion object {
        private const val CHANNEL_ID = "push"

        // Sends the FCM token to the backend; failures are swallowed.
        fun bindToken(token: String) {
            if (AccountManager.isLogin())
                // Logged-out users skip the upload.
                CoroutineScope(Dispatchers.IO).launch {
                    kotlin.runCatching {
                        RequestManager.getInstance().getApiService().bindToken(BindTokenBody(token, 6)).dataConvert()
                    }
                }
        }
    }

    override fun onNewToken(token: String) {
        println("fcm onNewToken $token")
        bindToken(token)
    }
}
