/*
 * Draws circular indicator marks centred on the given point. Inactive dots use dotRadius and
 * inactiveColor, while the active dot uses activeColor with its radius multiplied by scaleFactor.
 * Width and height are reported as the unscaled diameter. One shared paint is recoloured on each
 * draw call.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.valtemex.melody.utils.dp

class CircleIndicatorDrawer : IndicatorDrawer {
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    var activeColor = Color.CYAN
    var inactiveColor = Color.GRAY
    var dotRadius = dp(4f)

    override val width get() = dotRadius * 2
    override val height get() = dotRadius * 2
    override val radius get() = dotRadius
    override var scaleFactor = 1.2f

    override fun drawInactive(canvas: Canvas, x: Float, y: Float) {
        paint.color = inactiveColor
        canvas.drawCircle(x, y, dotRadius, paint)
    }

    override fun drawActive(canvas: Canvas, x: Float, y: Float) {
        paint.color = activeColor
        // With the default radius of 4 and a scaleFactor of 1.2, this draws a circle of radius
        // 4.8.
        canvas.drawCircle(x, y, dotRadius * scaleFactor, paint)
    }
}
