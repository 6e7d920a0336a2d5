/*
 * Wraps a Retrofit call so that enqueue first checks the network, then reports every non-200 HTTP
 * code as a failure carrying a RequestException. Completion handling runs on callbackExecutor when
 * one is given. Otherwise it runs on whatever thread Retrofit calls back on. Synchronous execute
 * and the remaining Call members pass straight to the wrapped call. clone wraps a clone of that
 * call with the same executor.
 */
package com.valtemex.melody.api.restapi

import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.NetworkManager
import java.io.IOException
import java.util.concurrent.Executor

class CallImpl<T>(private val call: retrofit2.Call<T>,
                  private val callbackExecutor: Executor?)
    : retrofit2.Call<T> {

    override fun cancel() {
        call.cancel()
    }

    override fun enqueue(callback: retrofit2.Callback<T>) {
        // With no network the request is never sent, and the callback fails at once with code 101
        // on the caller's thread, not through callbackExecutor.
        if( !NetworkManager.getInstance(MainApplication.instance).isNetworkOk() ){
            callback.onFailure(call,
                    RequestException(101,
                            MainApplication.instance.getString(R.string.no_network)))
            return
        }

        call.enqueue(object : retrofit2.Callback<T> {
            fun processFailure(t: Throwable, callback: retrofit2.Callback<T>, call: retrofit2.Call<T>){
                TrendLog.e("Request", "request fail =${t.message}")
                callback.onFailure(call, t)
            }

            fun processResponse(response: retrofit2.Response<T>, callback: retrofit2.Callback<T>, call: retrofit2.Call<T>){
                val respCode = response.code()
                try{
                    // Any logging error is swallowed, so it cannot stop the callback below from
                    // running.
                    TrendLog.i("Request", "response code =${respCode}")
                }catch (e: Throwable){}

                // Any non-200 code is a failure; 401/403 also go to ErrorCodeProcessor, and the
                // caller's callback fails in every case so a waiting call always resumes.
                if(respCode != 200) {
                    // The handled flag passed to this lambda is ignored.
                    ErrorCodeProcessor.handleErrorForTokenFailed(response){ }
                    callback.onFailure(
                            call,
                            RequestException(respCode, response.message() + "")
                    )
                }else{
                    callback.onResponse(call, response)
                }
            }

            override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
                // Moves processFailure, and so the caller's callback, onto the executor's thread
                // when one was supplied.
                if (callbackExecutor != null) {
                    callbackExecutor.execute {
                        processFailure(t, callback, call)
                    }
                } else {
                    processFailure(t, callback, call)
                }
            }

            override fun onResponse(call: retrofit2.Call<T>, response: retrofit2.Response<T>) {
                if (callbackExecutor != null) {
                    callbackExecutor.execute {
                        processResponse(response, callback, call)
                    }
                } else {
                    processResponse(response, callback, call)
                }
            }

        })
    }

    @Throws(IOException::class)
    override fun execute(): retrofit2.Response<T> {
        // This path skips the network check and the non-200 filtering, so a 404 comes back as an
        // ordinary Response.
        val response = call.execute()
        return response;
    }

    override fun isCanceled(): Boolean {
        return call.isCanceled
    }

    override fun isExecuted(): Boolean {
        return call.isExecuted
    }

    override fun timeout(): okio.Timeout = call.timeout()

    override fun request(): okhttp3.Request {
        return call.request()
    }

    override fun clone(): retrofit2.Call<T> {
        // A fresh wrapper around a fresh call is needed because a Retrofit call can run only once.
        return CallImpl(call.clone(), callbackExecutor)
    }
}
