/*
 * Single-method contract for objects that undo some registration when released.
 */
package app.lifecycle

interface Releasable {
    fun release()
}
