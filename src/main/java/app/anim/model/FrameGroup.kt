/*
 * Holds a pivot point, a radius and a list of image frames.
 */
package app.anim.model

class FrameGroup {
    var pivotX = 0f
    var pivotY = 0f
    var radius = 0f
    var frames: ArrayList<ImageFrame> = ArrayList()
}
