/*
 * Draws a page indicator, a row of dots centred horizontally near the bottom of a RecyclerView,
 * with the current item's dot highlighted. The shape of each dot comes from an IndicatorDrawer.
 * onDrawOver draws an optional rounded background, then every inactive dot, then the active dot on
 * top. When the indicator is not inside the items, getItemOffsets reserves a bottom strip on every
 * item. Without an adapter or a LinearLayoutManager, nothing is drawn.
 */
package indicator.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import indicator.drawer.CircleIndicatorDrawer
import indicator.drawer.IndicatorDrawer
import com.valtemex.melody.utils.dp
import kotlin.math.max

class DotsIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * When true, no space is reserved and the dots are drawn over the items.
     */
    var isIndicatorInside = false
    var showBackground = false

    /**
     * Vertical padding for the indicator.
     */
    var topPadding = dp(4f).toInt()
    var bottomPadding = dp(4f).toInt()
    var dotSpacing = dp(8f)

    private val paint = Paint()
    var selectedColor: Int = Color.WHITE
    var selectedRadius: Float = dp(8f)
    var backgroundPaddingX = dp(16f).toInt()
    var backgroundPaddingY = dp(4f).toInt()
    var dotDrawer: IndicatorDrawer = CircleIndicatorDrawer().apply {
        dotRadius = dp(4f)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (!isIndicatorInside) {
            // Reserved height is computeDecorationHeight, for example 4 + 4 + 8 = 16 with the
            // default padding and dot size.
            outRect.bottom = computeDecorationHeight().toInt()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter ?: return
        val layoutManager: LinearLayoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val itemCount = adapter.itemCount
        // For 3 items with width 8 and spacing 8, this gives 3*8 + 2*8 = 40. max keeps zero items
        // at 0 rather than a negative gap.
        val dotsWidth = (dotDrawer.width * itemCount) + (max(0, (itemCount - 1)) * dotSpacing)
        // With a parent width of 400 and a row width of 40, the row starts at x = 180.
        val indicatorStartX = (parent.width - dotsWidth) / 2f
        // This is the dots' vertical centre. Inside the items it sits one dot height above the
        // bottom, and in the reserved strip it sits half a dot height above. Both cases are then
        // raised by bottomPadding.
        val indicatorPosY = if (isIndicatorInside) {
            parent.height - dotDrawer.height
        } else {
            parent.height - (dotDrawer.height / 2)
        }.minus(bottomPadding)

        if (showBackground) {
            drawBackground(
                canvas, dotsWidth, indicatorStartX, parent.height.toFloat() - bottomPadding
            )
        }
        drawDots(canvas, indicatorStartX, indicatorPosY, itemCount)

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return
        var selectedPosition = firstVisibleItemPosition
        // more than half of the first visible item is scrolled out, so the next one counts as selected
        if (firstVisibleView.width / 2f > firstVisibleView.width + firstVisibleView.left) {
            selectedPosition++
        }
        drawSelectedDot(canvas, selectedPosition, indicatorStartX, indicatorPosY)
    }

    private fun drawBackground(
        canvas: Canvas, dotsWidth: Float, indicatorStartX: Float, bottomY: Float
    ) {
        val backgroundRect = RectF()
        // The background is filled with selectedColor and rounded by selectedRadius.
        paint.color = selectedColor
        // This uses RectF.set(left, top, right, bottom) through index syntax. The row is widened
        // by backgroundPaddingX on each side and extended vertically by backgroundPaddingY,
        // relative to bottomY.
        backgroundRect[indicatorStartX + dotDrawer.width / 2 - dotDrawer.radius - backgroundPaddingX, bottomY - dotDrawer.height - dotDrawer.radius - backgroundPaddingY, indicatorStartX + dotsWidth + dotDrawer.width / 2 - dotDrawer.radius + backgroundPaddingX] =
            bottomY - dotDrawer.radius + backgroundPaddingY

        canvas.drawRoundRect(backgroundRect, selectedRadius, selectedRadius, paint)
    }

    private fun drawDots(
        canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int
    ) {
        var start = indicatorStartX
        val itemWidth: Float = (dotDrawer.width + dotSpacing)
        for (i in 0 until itemCount) {
            // The drawer receives the horizontal centre of each slot, stepping by dot width plus
            // spacing.
            dotDrawer.drawInactive(canvas, start + dotDrawer.width / 2, indicatorPosY)
            start += itemWidth
        }
    }

    private fun drawSelectedDot(
        canvas: Canvas, selectedPosition: Int, indicatorStartX: Float, indicatorPosY: Float
    ) {

        // The step matches drawDots, so the active mark overlays its inactive dot. For position 2,
        // start 180, width 8 and spacing 8, this gives 180 + 32 + 4 = 216.
        val selectedCenterX =
            indicatorStartX + (dotDrawer.width + dotSpacing) * (selectedPosition) + dotDrawer.width / 2
        dotDrawer.drawActive(canvas, selectedCenterX, indicatorPosY)
    }

    private fun computeDecorationHeight(): Float =
        topPadding.toFloat() + bottomPadding.toFloat() + dotDrawer.height
}
