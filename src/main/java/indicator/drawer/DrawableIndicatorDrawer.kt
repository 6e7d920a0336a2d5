/*
 * Draws indicator marks from two Drawables by setting their bounds and drawing them. The reported
 * size is the active drawable's intrinsic size, read at construction, and the inactive drawable is
 * drawn at that same size. x is treated as the left edge and y as the vertical centre. The active
 * drawable is enlarged by scaleFactor, with half of the extra size added on each side.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class DrawableIndicatorDrawer(drawableActive: Drawable, drawableInActive: Drawable) :
    IndicatorDrawer {
    override var scaleFactor: Float = 1.2f
    /**
     * Only the active drawable's size is used, and later changes to activeDrawable do not update
     * it.
     */
    var drawableWidth = drawableActive.intrinsicWidth.toFloat()
    var drawableHeight = drawableActive.intrinsicHeight.toFloat()
    var activeDrawable = drawableActive
    var inactiveDrawable = drawableInActive
    override val width get() = drawableWidth
    override val height get() = drawableHeight
    override val radius = 0f

    override fun drawInactive(canvas: Canvas, x: Float, y: Float) {
        inactiveDrawable.setBounds(
            x.toInt(), (y - drawableHeight / 2).toInt(),
            (x + drawableWidth).toInt(), (y + drawableHeight / 2).toInt()
        )
        inactiveDrawable.draw(canvas)
    }


    override fun drawActive(canvas: Canvas, x: Float, y: Float) {
        // For a width of 20 and a scale of 1.2, this is (24 - 20) / 2 = 2, so the bounds extend 2
        // past each horizontal edge.
        val scaledWidth = (drawableWidth * scaleFactor - drawableWidth) / 2
        val scaledHeight = (drawableHeight * scaleFactor - drawableHeight) / 2
        activeDrawable.setBounds(
            (x - scaledWidth).toInt(), (y - drawableHeight / 2 - scaledHeight).toInt(),
            (x + drawableWidth + scaledWidth).toInt(), (y + drawableHeight / 2 + scaledHeight).toInt()
        )
        activeDrawable.draw(canvas)
    }
}
