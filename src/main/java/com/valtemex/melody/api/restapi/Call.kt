/*
 * Request handle that can be cancelled, cloned, and run with a Callback.
 */
package com.valtemex.melody.api.restapi

interface Call<T> {
    fun cancel()
    fun clone(): Call<T>
    fun request(callback: Callback<T>)
}
