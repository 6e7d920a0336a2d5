/*
 * Two direction options, LEFT and ALL, for the animation model.
 */
package app.anim.model

enum class DirectionMode {
    LEFT, ALL
}
