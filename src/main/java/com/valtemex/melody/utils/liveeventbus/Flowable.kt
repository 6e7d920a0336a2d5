/*
 * Holds the observers for one bus key and delivers posted values to them on the main dispatcher.
 * observe registers an observer and removes it again when its lifecycle owner reaches ON_DESTROY,
 * so delivery stops with that owner. post and postValue each launch a coroutine whose flow emits
 * every registered observer, and collecting calls onChanged with null or the given value.
 */
package com.valtemex.melody.utils.liveeventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class Flowable(val key: String) : LiveEventBus.Observable<Any> {
    /**
     * The list is synchronized because additions, removals and posting iteration can run at
     * different times; posting also locks on it explicitly.
     */
    val observers: MutableList<LiveEventBus.EventObserver<Any>> =
        Collections.synchronizedList(mutableListOf())

    override fun observe(owner: LifecycleOwner, observer: LiveEventBus.EventObserver<in Any>) {
        observers.add(observer as LiveEventBus.EventObserver<Any>)
        owner.lifecycle.addObserver(object: LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY){
                    // Removing itself drops the lifecycle hook so this registration gets no
                    // further state callbacks.
                    owner.lifecycle.removeObserver(this)
                    observers.remove(observer)
                }
            }
        })
    }

    override fun observeForever(observer: LiveEventBus.EventObserver<in Any>) {

    }

    override fun observeSticky(owner: LifecycleOwner, observer: LiveEventBus.EventObserver<Any>) {

    }

    override fun observeStickyForever(observer: LiveEventBus.EventObserver<in Any>) {

    }

    override fun removeObserver(observer: LiveEventBus.EventObserver<in Any>) {

    }

    override fun post() {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                // Emission iterates a copy taken under the list's lock, so an observer may be
                // added or removed during emission.
                synchronized(observers) { observers.toList() }.forEach { emit(it) }
            }
                .collect {
                    // post carries no payload, so every observer receives null.
                    it.onChanged(null)
                }
        }
    }

    override fun postValue(any: Any) {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                synchronized(observers) { observers.toList() }.forEach { emit(it) }
            }
                .collect {
                    it.onChanged(any)
                }
        }
    }

    override fun postValueDelay(value: Any?, delay: Long) {

    }

    override fun postValueDelay(value: Any?, delay: Long, unit: TimeUnit?) {

    }

    override fun set() {

    }

    override fun setValue(value: Any?) {

    }

}
