/*
 * Playback states that MediaPlayUtil records and checks before auto-starting.
 */
package com.valtemex.melody.utils

enum class MediaState {
    STATE_PLAYING,STATE_IDEL,STATE_PAUSE
}
