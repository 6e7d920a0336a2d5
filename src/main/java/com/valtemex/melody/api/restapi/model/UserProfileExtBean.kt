/*
 * Holds two coin-agent flags, false by default; genDefaultExtBean returns a fresh instance with
 * both unset.
 */
package com.valtemex.melody.api.restapi.model

class UserProfileExtBean {
    var coinAgent: Boolean = false
    var needCoinAgent: Boolean = false

    companion object {
        @JvmStatic
        fun genDefaultExtBean() = UserProfileExtBean()
    }
}
