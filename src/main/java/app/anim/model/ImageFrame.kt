/*
 * Per-frame settings for a bitmap, with a matrix built from rotation and scale.
 */
package app.anim.model

import android.graphics.Bitmap
import android.graphics.Matrix

class ImageFrame {
    var rotation: Float = 0f
    var scale: Float = 0f
    var opacity: Float = 0f
    /** 深度场  */
    var depth: Float = 0f
    var matrix: Matrix? = null
    var bitmap: Bitmap? = null
    var layer: Int = -1

    /**
     * Replaces any earlier matrix: it rotates about the origin first, then scales both axes by the
     * same factor.
     */
    fun buildMatrix() {
        matrix = Matrix().also {
            it.postRotate(rotation)
            it.postScale(scale, scale)
        }
    }
}
