/*
 * Retrofit asks this factory once per service method. It accepts only parameterized Call return
 * types; for any other type it returns null, so Retrofit tries the next factory.
 */
package com.valtemex.melody.api.restapi

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands every retrofit2.Call (suspend functions included) to CustomCallAdapter.
 */
class CustomCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != retrofit2.Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        return CustomCallAdapter<Any>(getParameterUpperBound(0, returnType), retrofit.callbackExecutor())
    }
}
