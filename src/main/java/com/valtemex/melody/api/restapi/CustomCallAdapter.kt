/*
 * Retrofit CallAdapter that reports the declared response type and wraps every adapted call in
 * CallImpl with the given executor, which may be null.
 */
package com.valtemex.melody.api.restapi

import retrofit2.CallAdapter
import java.lang.reflect.Type
import java.util.concurrent.Executor

class CustomCallAdapter<R>(private val responseType: Type,
                           private val executor: Executor?)
    : CallAdapter<R, retrofit2.Call<R>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: retrofit2.Call<R>) : retrofit2.Call<R>{
        return CallImpl(call, executor)
    }

}
