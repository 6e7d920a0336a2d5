/*
 * Declares a callback for a boolean visibility change.
 */
package ai.image.ui

interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
