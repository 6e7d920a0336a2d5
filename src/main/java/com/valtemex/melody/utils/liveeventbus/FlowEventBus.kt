/*
 * Hands out one Flowable per key, creating it on first request, so equal keys share observers.
 */
package com.valtemex.melody.utils.liveeventbus

import java.util.HashMap

object FlowEventBus {
    val map: HashMap<String, Flowable> = hashMapOf()

    fun with(key: String) : Flowable {
        map[key]
            ?: run {
                map[key] = Flowable(key)
            }
        return map[key]!!
    }
}
