/*
 * Single-method callback that receives the new boolean open state whenever visibility changes.
 */
package app.lifecycle

interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
