/*
 * Listener told of a finished result or a nullable RequestException.
 */
package com.valtemex.melody.api.restapi

@Suppress("FunctionName")
interface CallbackListener<R> {
    fun onDone(r: R)

    fun onUndone(e: RequestException?)
}
