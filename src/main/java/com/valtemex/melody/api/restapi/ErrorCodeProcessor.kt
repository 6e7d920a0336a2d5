/*
 * Reacts to HTTP 401 and 403 by posting work to the main looper. That work shows a toast with the
 * response message, finishes every activity on the stack, logs out, and routes to the splash
 * screen. handled receives true once the work is posted and false for any other status code.
 */
package com.valtemex.melody.api.restapi

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import retrofit2.Response

object ErrorCodeProcessor {

    /**
     * @param response  当前请求的response
     * @param handled 给当前call的回调, 返回一个是否处理的boolean参数
     */
    fun handleErrorForTokenFailed(response: Response<*>, handled: (Boolean) -> Unit) {
        if ((response.code() == 401) || (response.code() == 403)) {
            // MainActivity.isForeground acts as a once-only flag here: once set, later 401/403
            // responses do nothing and handled is never called.
            if (MainActivity.isForeground) {

            } else {
                MainActivity.isForeground = true
                // Toast and activity calls need the UI thread, and this may run on a network
                // callback thread when CallImpl has no executor.
                Handler(Looper.getMainLooper()).post(Runnable {
                    //回到主线程提示登陆失败
                    Toast.makeText(
                        MainApplication.instance.applicationContext,
                        response.message().ifEmpty { "${MainApplication.instance.resources.getString(R.string.notice_get_token_error)}" },
                        Toast.LENGTH_SHORT
                    ).show();


                    //清空activityStack让用户回到开屏页
                    ActivityStackManager.topActivity?.let {
                        ActivityStackManager.activityStack?.let { stack ->
                            for (activity in stack) {
                                activity.finish()
                            }
                        }
                        AccountManager.logoutAndQuitChannels()
                        Routers.toSplashActivity(it)
                    }
                })
                // Called right after posting, before the Runnable has run.
                handled(true)
            }
        } else {
            handled(false)
        }
    }
}
