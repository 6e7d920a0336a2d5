/*
 * Keeps an in-memory map from string keys to callback lists; sending under a key calls its
 * callbacks in registration order.
 */
package com.valtemex.melody.utils.liveeventbus

object LiveEventHandler {

    private val listeners = HashMap<String, ArrayList<(Any?) -> Unit>>()

    fun registerListener(key: String, callback: (Any?) -> Unit) {
        listeners.getOrPut(key) { ArrayList() }.add(callback)
    }

    fun sendMsgImmediately(id: String, value: Any? = null) {
        // Iterates a copy, so callbacks may unregister during dispatch.
        listeners[id]?.toList()?.forEach {
            it.invoke(value)
        }
    }

    fun unregisterListener(key: String, callback: (Any?) -> Unit) {
        listeners[key]?.remove(callback)
    }
}
