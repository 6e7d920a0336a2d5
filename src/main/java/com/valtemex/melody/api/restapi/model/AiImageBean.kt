/*
 * Holds an image's id, 0 by default, and its nullable image string.
 */
package com.valtemex.melody.api.restapi.model

class AiImageBean {
    var id: Long = 0
    var image: String? = null
}
