/*
 * Holds one nullable image string, which stays null until it is set.
 */
package com.valtemex.melody.api.restapi.model

class ShareAiObject {
    var image: String? = null
}
