package com.valtemex.melody.utils.liveeventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit

/**
 * Posts events between screens under string keys; one [Flowable] of [FlowEventBus] serves each key.
 */
class LiveEventBus private constructor() {

    fun with(key: String): Observable<Any> = FlowEventBus.with(key)

    /**
     * Drops the keys with every observer they hold.
     */
    fun removeKeyArr(keys: List<String>) {
        keys.forEach { FlowEventBus.map.remove(it) }
    }

    interface EventObserver<T> {
        fun onChanged(t: T?)
    }

    interface Observable<T> {
        fun observe(owner: LifecycleOwner, observer: EventObserver<in T>)

        /**
         * Takes androidx's Observer, lambdas and function references, and hands them on as an
         * [EventObserver] that leaves with the owner.
         */
        fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            observe(owner, object : EventObserver<T> {
                override fun onChanged(t: T?) = observer.onChanged(t)
            })
        }

        fun observeForever(observer: EventObserver<in T>)
        fun observeSticky(owner: LifecycleOwner, observer: EventObserver<T>)
        fun observeStickyForever(observer: EventObserver<in T>)
        fun removeObserver(observer: EventObserver<in T>)
        fun post()
        fun postValue(any: T)
        fun postValueDelay(value: T?, delay: Long)
        fun postValueDelay(value: T?, delay: Long, unit: TimeUnit?)
        fun set()
        fun setValue(value: T?)
    }

    companion object {
        private val bus = LiveEventBus()

        fun get(): LiveEventBus = bus
    }
}
