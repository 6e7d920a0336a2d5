/*
 * Callback that ObserverHub calls with each new value of the shared count.
 */
package app.flutter.bridge

interface CountObserver {
    fun onCountChanged(count: Int)
}
