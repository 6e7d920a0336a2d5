/*
 * Holds one switcher row's text plus either an avatar string or an icon resource.
 */
package app.ui.switcher

data class SwitcherItem(
    val avatar: String? = null,
    val icon: Int? = null,
    val content: String?,
)
