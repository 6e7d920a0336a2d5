/*
 * Mutable holder for a push message's type, content and timestamp.
 */
package com.valtemex.melody.utils.push

class CustomMsg {

    var type: Int? = null
    var content: String? = null
    var timestamp: Long? = null
}
