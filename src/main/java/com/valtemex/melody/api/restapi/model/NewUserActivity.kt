/*
 * Holds an image url with its width and height, 0 by default, and an optional scheme.
 */
package com.valtemex.melody.api.restapi.model

class NewUserActivity {
    var image: String = ""
    var width: Int = 0
    var height: Int = 0
    var scheme: String? = null
}
