/*
 * Callback contract that tells implementers about a boolean visibility change.
 */
package app.ui.home.fragment

interface VisibilityListener {

    fun onVisibilityChanged(visible: Boolean)
}
