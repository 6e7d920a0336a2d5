/*
 * Connects MagicIndicator tab strips to a ViewPager or ViewPager2 and builds the title navigators
 * that fill them. Each bind method registers a listener that forwards every page event unchanged
 * to the indicator, so its highlight and scroll position follow the pager. Each create method
 * returns a HomeNavigator whose adapter builds titles from a category list or a home bean. Tapping
 * a title only sets the pager's current item. The indicator then catches up through the listener,
 * so that path works only once a bind method has been called for the same pair.
 */
package app.ui.indicator

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.CategoryBean
import com.valtemex.melody.api.restapi.model.HomeCategoryListBean
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.weiget.indicator.magic.HomeNavigator
import com.valtemex.melody.weiget.indicator.magic.ShadowBottomColorPagerIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

object IndicatorBinder {

    /**
     * This adds a listener rather than replacing one, so calling it twice for the same pager
     * forwards each event twice, and any listeners already there keep running.
     */
    fun bindViewPager(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(IndicatorViewPagerListener(magicIndicator))
    }

    /**
     * The callback instance is not returned, so callers have no handle to unregister it later.
     */
    fun bindViewPager2(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(IndicatorViewPager2Callback(magicIndicator))
    }

    /**
     * A pure pass-through with no translation. For example, dragging halfway from the second page
     * to the third reaches the indicator as position 1 with offset 0.5, exactly as ViewPager2
     * reports it.
     */
    class IndicatorViewPager2Callback(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    }

    class IndicatorViewPagerListener(private val indicator: MagicIndicator) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    }

    /**
     * The adapter keeps the given list object rather than a copy, so later edits to it are seen by
     * later getCount and getTitleView calls.
     */
    fun createCategoryNavigator(context: Context?, vp: ViewPager, list: MutableList<CategoryBean>) : HomeNavigator {
        val navigator = HomeNavigator(context)
        navigator.adapter = CategoryTitleAdapter(list, vp)
        return navigator
    }

    /**
     * The bean may be null, and the navigator then reports no titles.
     */
    fun createHomeNavigator(context: Context?, vp: ViewPager, bean: HomeCategoryListBean?) : HomeNavigator {
        val navigator = HomeNavigator(context)
        navigator.adapter = HomeTitleAdapter(bean, vp)
        return navigator
    }

    class CategoryTitleAdapter(private val list: MutableList<CategoryBean>,
                               private val pager: ViewPager) : CommonNavigatorAdapter() {

        /**
         * The title count comes only from the list and is not checked against the pager's page
         * count.
         */
        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = SimplePagerTitleView(context)
            // A null name shows as an empty title instead of failing.
            view.text = list[index].name?:""
            view.textSize = 16f
            view.typeface = Typeface.DEFAULT_BOLD
            view.selectedColor =
                context.resources.getColor(R.color.text_color_221f30)
            view.normalColor =
                context.resources.getColor(R.color.text_color_9699a1)
            // The click only moves the pager; the selected colour changes once the page-change
            // listener from bindViewPager reports the new page.
            view.setOnSingleClickListener { pager.currentItem = index }
            when(index) {
                // Both branches give 12dp of horizontal padding, so every title is spaced the
                // same.
                0 -> view.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0)
                else -> view.setPadding(DensityUtil.dp2px(12), 0, DensityUtil.dp2px(12), 0)
            }
            return view
        }

        /**
         * Returning null draws no indicator under the titles, leaving the text colour as the only
         * sign of selection.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    class HomeTitleAdapter(private val bean: HomeCategoryListBean?,
                           private val pager: ViewPager) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            // A null bean or a null list both give zero, so no titles are built.
            return bean?.list?.size ?: 0
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // Unlike CategoryTitleAdapter, this adapter draws an indicator under the selected
            // title.
            return ShadowBottomColorPagerIndicator(context)
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = SimplePagerTitleView(context)
            // A null bean, list or name yields empty text.
            view.text = bean?.list?.get(index)?.name ?: ""
            view.textSize = 14f
            view.selectedColor =
                context.resources.getColor(R.color.black)
            view.normalColor =
                context.resources.getColor(R.color.text_color_9699a1)
            // The click behaves as in CategoryTitleAdapter, moving the pager and leaving the
            // highlight to the bound listener.
            view.setOnSingleClickListener { pager.currentItem = index }
            when(index) {
                0 -> view.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0)
                else -> view.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0)
            }
            return view
        }
    }

}
