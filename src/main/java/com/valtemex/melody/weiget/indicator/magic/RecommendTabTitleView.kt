/*
 * Tab title that keeps the base class's color transition and adds only a typeface switch: bold
 * while selected, normal otherwise.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RecommendTabTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {


    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    }
}
