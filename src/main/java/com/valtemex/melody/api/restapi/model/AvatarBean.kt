/*
 * Holds a file url, empty by default, and a selection flag, false by default.
 */
package com.valtemex.melody.api.restapi.model

class AvatarBean {
    var fileUrl: String = ""
    var isSelected: Boolean = false
}
