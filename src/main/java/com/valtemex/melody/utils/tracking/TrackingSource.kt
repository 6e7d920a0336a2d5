/*
 * Names source values for tracking parameters as companion object strings. Casing is mixed: LOGIN,
 * EDIT and UNKNOWN are upper case, MINI_BAR is miniBar, and the others are lower case with
 * underscores.
 */
package com.valtemex.melody.utils.tracking

class TrackingSource {

    companion object {
        val SEARCH = "search"
        val OTHER = "other"
        val LOGIN = "LOGIN"
        val EDIT = "EDIT"
        val UNKNOWN = "UNKNOWN"

        val MOMENT = "moment"
        val USER_MOMENT = "user_moment"
        val USER_REPLAY = "user_replay"

        val HOME_PAGE = "home_page"

        val COLUMN = "column"
        val ALBUM = "album"
        val MINI_BAR = "miniBar"

        val REPLAYS_PAGE = "replays_page"
        val TAB = "tab"
        val PERSONAL_PAGE = "personal_page"
        val OTHER_PAGE = "other_page"
    }
}
