/*
 * onPositionDataProvide stores the titles' positions. Each pager callback then places a 16dp by
 * 3dp bar beneath the point between the current and next title and invalidates. onDraw only paints
 * the stored rectangle.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.valtemex.melody.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A short coloured bar with a soft shadow under the selected title; it slides along with the
 * pager between two titles.
 */
class ShadowBottomColorPagerIndicator(context: Context) : View(context), IPagerIndicator {

    private val density = resources.displayMetrics.density
    private val lineWidth = 16 * density
    private val lineHeight = 3 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.pink_color_fd7dcb)
        // The shadow uses the bar's own colour, with a 3dp blur shifted 1dp down.
        setShadowLayer(3 * density, 0f, density, color)
    }
    private val lineRect = RectF()
    private var positions: List<PositionData> = emptyList()

    init {
        // the shadow layer is drawn only in software
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Before positions arrive, or for an index outside them, the bar keeps its last place.
        val current = positions.getOrNull(position) ?: return
        // On the last title there is no next one, so the bar stays under the current title.
        val next = positions.getOrNull(position + 1) ?: current
        // Linear interpolation of the centre: with centres at 100 and 200 px and an offset of 0.5,
        // the bar sits at 150.
        val centerX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
        // The bar ends 2dp above the view's bottom edge, which leaves room for the shadow below
        // it.
        val bottom = height - 2 * density
        lineRect.set(centerX - lineWidth / 2, bottom - lineHeight, centerX + lineWidth / 2, bottom)
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Selection snaps the bar onto the title by using an offset of 0.
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint)
    }
}
