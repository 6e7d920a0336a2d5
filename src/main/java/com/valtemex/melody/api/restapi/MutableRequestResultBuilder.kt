/*
 * Holds success and error handlers set through builder functions and forwards onDone and onUndone
 * to them. Unset handlers do nothing.
 */
package com.valtemex.melody.api.restapi

class MutableRequestResultBuilder<T>: CallbackListener<T> {
    var onSuccess: (T) ->Unit = { }
    var onError: (RequestException?) ->Unit = { }
    override fun onDone(r: T) {
        onSuccess.invoke(r)
    }

    fun onError(callback: (e: RequestException?) -> Unit){
        onError = callback
    }

    fun onSuccess(callback: (r: T) -> Unit) {
        onSuccess = callback
    }

    override fun onUndone(e: RequestException?) {
        onError.invoke(e)
    }
}
