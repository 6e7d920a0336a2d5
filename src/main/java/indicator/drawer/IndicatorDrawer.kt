/*
 * Contract for drawing one indicator mark in an inactive or active style. It also exposes the size
 * and radius that callers use for layout.
 */
package indicator.drawer

import android.graphics.Canvas

interface IndicatorDrawer {
    val width: Float
    val radius: Float
    val height: Float
    var scaleFactor: Float
    fun drawInactive(canvas: Canvas, x: Float, y: Float)

    fun drawActive(canvas: Canvas, x: Float, y: Float)
}
