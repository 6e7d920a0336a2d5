/*
 * Single-method callback that receives an event payload, which may be null.
 */
package com.valtemex.melody.utils.liveeventbus

interface FlowObserver {
    fun onEvent(any: Any?)
}
