/*
 * Result listener taking nullable data or a RequestException.
 */
package com.valtemex.melody.api.restapi

interface Callback<T> {

    fun onSuccess(data: T?)

    fun onError(error: RequestException)
}
