/*
 * Holds four nullable fields: a show flag, an image url, a title and a jsFunction string.
 */
package com.valtemex.melody.api.restapi.model

class RightMenuObject {
    var show: Boolean? = null
    var imageUrl: String? = null
    var title: String? = null
    var jsFunction: String? = null
}
