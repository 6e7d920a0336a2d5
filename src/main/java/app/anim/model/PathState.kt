/*
 * Holds a bitmap, paint, matrix and a random quadratic curve from the start point; drawCurve
 * builds the path and then loads it into pathMeasure.
 */
package app.anim.model

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import com.valtemex.melody.utils.dp
import kotlin.random.Random

class PathState {
    var startX: Float = 0f
    var startY: Float = 0f
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var width: Float = 0f
    var height: Float = 0f

    var bitmap: Bitmap? = null
    var path: Path = Path()
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var pathMeasure: PathMeasure = PathMeasure()
    var matrix: Matrix = Matrix()

    /**
     * 贝塞尔曲线
     */
    fun drawCurve() {
        /**
         * 设置控制点
         */
        path.moveTo(startX, startY)
        val random = Random.Default
        // controlX falls in [-50dp, 151dp) and controlY in [50dp, 181dp); quadTo uses them for the
        // end point.
        val controlX = random.nextInt(0, 201.dp) - 50.dp
        val controlY = random.nextInt(0, 131.dp) + 50.dp
        val endX = random.nextInt(201.dp) - 50.dp
        // The control point is (200dp + endX, -60dp) and the end is (200dp - controlX, 200dp -
        // controlY); for example, controlX 100dp and controlY 80dp end at (100dp, 120dp).
        path.quadTo(200.dp + endX.toFloat(), -60.dp.toFloat(), 200.dp - controlX.toFloat(), 200.dp - controlY.toFloat())
        // This runs after quadTo so that the measure covers the finished curve.
        pathMeasure.setPath(path, false)
    }
}
