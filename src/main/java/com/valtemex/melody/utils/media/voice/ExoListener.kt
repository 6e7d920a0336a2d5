/*
 * Base class with empty defaults, so callers override only the playback events they need.
 */
package com.valtemex.melody.utils.media.voice

abstract class ExoListener {

    open fun onFinish() {}

    open fun onStart() {}
    open fun onPause() {}
    open fun onStop() {}


}
