/*
 * Draws square indicator marks of side dotSize, each with its left edge at x and vertically
 * centred on y. The active square uses activeColor and is scaled by scaleFactor. Its extra width
 * is split evenly on both sides, and its height is centred on y. One shared paint is recoloured on
 * each draw call.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.valtemex.melody.utils.dp

class RectIndicatorDrawer : IndicatorDrawer {
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    override val radius = 0f
    var activeColor = Color.BLACK
    var inactiveColor = Color.GRAY
    var dotSize = dp(8f)

    override val width get() = dotSize
    override val height get() = dotSize
    override var scaleFactor = 1.2f

    override fun drawInactive(canvas: Canvas, x: Float, y: Float) {
        paint.color = inactiveColor
        canvas.drawRect(x, y - dotSize / 2f, x + dotSize, y + dotSize / 2f, paint)
    }

    override fun drawActive(canvas: Canvas, x: Float, y: Float) {
        paint.color = activeColor
        // For dotSize 8 and a scale of 1.2, diff is 1.6. The square grows 0.8 on each side and is
        // 9.6 tall.
        val diff = (dotSize * scaleFactor) - dotSize
        canvas.drawRect(x - diff/2f, y - dotSize * scaleFactor / 2f, x + dotSize + diff/2f, y + dotSize * scaleFactor / 2f, paint)
    }
}
