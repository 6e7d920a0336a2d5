package app.ui.home.fragment

/**
 * viewpager子Fragment被选中时的回调
 */
interface PageSelectListener {

    /**
     * @param isNewSelect 是否刚被选中
     */
    fun onSelectedChanged(isNewSelect: Boolean)
}
