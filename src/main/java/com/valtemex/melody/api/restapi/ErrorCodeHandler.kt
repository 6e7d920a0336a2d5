/*
 * Maps business error codes from the server to app actions. An expired token triggers a refresh
 * through a TokenViewModel taken from TokenStore.store. A code asking for login shows a toast and
 * opens the splash screen. The credential and disabled-login codes open the splash screen, finish
 * the top activity, log out, and return a RequestException. The refresh and redirect cases return
 * null, as does any other code, so only the logout codes hand the caller an error.
 */
package com.valtemex.melody.api.restapi

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.login.TokenViewModel
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers
import com.valtemex.melody.utils.ui.log.StringManifest

/**
 * 预处理错误码
 *
 * 1. 拿到status
 * 2. 根据status,执行操作
 */
object ErrorCodeHandler {
    private const val TOKEN_ERROR = 401000
    private const val TOKEN_ILLEGAL = 401001
    private const val TOKEN_INVALIDATE = 401002;
    private const val TOKEN_ABANDON = 401003;

    private const val LOGIN_DISABLE = 403000;
    private const val NEED_TO_JUMP_LOGIN = 301003

    /**
     * 登录凭证处理
     */
    fun handleErrorCode(code: Int, msg: String?): RequestException? {
        when (code) {
            //过期,刷新token
            TOKEN_INVALIDATE -> {
                val tokenModel =
                    ViewModelProvider(TokenStore.store).get(TokenViewModel::class.java)
                tokenModel.refreshToken()
            }

            //缺少信息, 跳转登录界面
            NEED_TO_JUMP_LOGIN -> {
                try {
                    // Toast errors are swallowed so that the redirect below still runs.
                    Toast.makeText(
                        MainApplication.instance,
                        StringManifest.toXmlString(R.string.please_full_your_login),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ignore: Throwable) {
                }

                // runCatching guards the read of topActivity; with no readable activity, no
                // redirect happens.
                runCatching { ActivityStackManager.topActivity }.getOrNull()?.let {
                    Routers.toSplashActivity(it)
                }
                return null
            }

            //需要登录凭证
            TOKEN_ERROR, TOKEN_ILLEGAL, TOKEN_ABANDON, LOGIN_DISABLE -> {
                // Logout below runs even when there is no top activity to redirect.
                ActivityStackManager.topActivity?.let {
                    Routers.toSplashActivity(it)
                    it.finish()
                }
                AccountManager.logoutAndQuitChannels()
                return RequestException(
                    code, msg.orEmpty().ifEmpty {
                        MainApplication.instance.getString(R.string.login_timeout)
                    }
                )
            }
        }
        return null
    }
}
