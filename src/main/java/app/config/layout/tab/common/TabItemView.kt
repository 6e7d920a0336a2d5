package app.config.layout.tab.common

/**
 * A tab of a tab bar: told its text colours, whether it is hidden and when it is selected.
 */
interface TabItemView {
    fun setTextColors(selectedTextColor: Int, unselectedTextColor: Int)

    fun setTabHidden(gone: Boolean)

    fun onSelectChanged(selected: Boolean)
}
