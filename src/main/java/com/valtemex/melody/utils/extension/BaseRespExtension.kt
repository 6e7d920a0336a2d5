/*
 * Turns a BaseResp into a WrapResult. A code equal to WxPayConfig.successCode yields the data. Any
 * other code is first offered to ErrorCodeHandler, and only when that returns null does the
 * response become a RequestException. In that case a non-empty message is also shown as a toast,
 * posted to the main looper so the conversion can run on a background thread.
 */
package com.valtemex.melody.utils.extension

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.ErrorCodeHandler
import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.BaseResp

import app.codes.WxPayConfig

fun <T : Any> BaseResp<out T?>.dataConvert(): WrapResult<T> {
    return if (code == WxPayConfig.successCode) {
        // 成功
        WrapResult(data = data)
    } else {
        // 失败 判断是否是特殊错误
        val handledError = ErrorCodeHandler.handleErrorCode(code, msg)
        if (handledError != null) {
            // 拦截错误并处理，优先返回拦截错误
            WrapResult<T>(error = handledError)
        } else {
            // An empty message is set to null here, so the RequestException built below holds
            // either null or non-empty text.
            if (msg.isNullOrEmpty()) {
                msg = null
            } else {
                Handler(Looper.getMainLooper()).post {
                    runCatching {
                        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            WrapResult(error = RequestException(code, msg))
        }
    }
}

/**
 * Works the same as dataConvert(), except that on success the given object is also kept as
 * rawData.
 */
fun <T : Any> BaseResp<out T?>.dataConvert(any: Any): WrapResult<T> {
    return if (code == WxPayConfig.successCode) {
        // 成功
        WrapResult(data = data, rawData = any)
    } else {
        // 失败 判断是否是特殊错误
        val handledError = ErrorCodeHandler.handleErrorCode(code, msg)
        if (handledError != null) {
            // 拦截错误并处理，优先返回拦截错误
            WrapResult(error = handledError)
        } else {
            if (msg.isNullOrEmpty()) {
                msg = null
            } else {
                Handler(Looper.getMainLooper()).post {
                    runCatching {
                        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            WrapResult(RequestException(code, msg))
        }
    }
}

/**
 * Lets Java callers use a static dataConvertOf(resp) that delegates to the extension.
 */
@JvmName("dataConvertOf")
fun <T : Any> dataConvert(resp: BaseResp<out T?>): WrapResult<T> = resp.dataConvert()
