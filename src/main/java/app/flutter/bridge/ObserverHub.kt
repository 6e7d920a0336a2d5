/*
 * Process-wide holder of one shared counter; every setCount is broadcast to weakly held
 * CountObserver instances.
 */
package app.flutter.bridge

import java.lang.ref.WeakReference

class ObserverHub {
    companion object {
        @JvmStatic
        val instance = ObserverHub()
    }

    private val observers = mutableListOf<WeakReference<CountObserver>>()
    private var count = 0

    fun addObserver(observer: CountObserver) {
        observers.add(WeakReference(observer))
    }

    fun removeObserver(observer: CountObserver) {
        observers.removeAll { it.get() == observer }
    }

    fun getCount(): Int {
        return count
    }

    fun setCount(newValue: Int) {
        count = newValue
        // Iterates over a copy so observers can add or remove themselves during notification;
        // references already cleared are skipped.
        observers.toList().forEach {
            it.get()?.onCountChanged(newValue)
        }
    }
}
