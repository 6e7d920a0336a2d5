package app.ui.dialog.bgpic

/**
 * A straight line from (startX, startY) to (endX, endY), in pixels.
 */
class LineSegment {
    var startX = 0
    var startY = 0
    var endX = 0
    var endY = 0
}
