/*
 * Pairs a progress value with a path state.
 */
package app.anim.model

class TrackState {
    var progress: Float = 0f
    var pathState: PathState = PathState()
}
