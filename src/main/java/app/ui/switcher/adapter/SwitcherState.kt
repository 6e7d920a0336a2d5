/*
 * Marks a switcher as loading, waiting or in its normal display.
 */
package app.ui.switcher.adapter

enum class SwitcherState {
    LOADING, WAITING, NORMAL
}
