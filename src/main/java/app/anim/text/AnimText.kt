/*
 * One text label with its position, width, index and duration, plus mutable progress, visibility
 * and line metrics.
 */
package app.anim.text

data class AnimText(
        var labelText: String,
        var width: Float,
        var startX: Float,
        var index: Int,
        var duration: Int,
) {
    var progress = 0f
    var visible = false

    var lineCount = 0
    var baseline = 0f
}
