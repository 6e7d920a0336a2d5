/*
 * Holds a SoundPool sample id, its load state and a pending-play flag.
 */
package com.valtemex.melody.utils.sound

data class Sound(
    var id: Int,
    var ready: Boolean = false
) {
    var shouldPlayWhenLoad: Boolean = false
}
