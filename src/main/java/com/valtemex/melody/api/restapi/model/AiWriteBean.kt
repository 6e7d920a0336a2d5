/*
 * Holds an AI user id with nullable background, icon, title and description strings.
 */
package com.valtemex.melody.api.restapi.model

class AiWriteBean {
    var aiUserId: Long = 0
    var bgPic: String? = null
    var icon: String? = null
    var title: String? = null
    var description: String? = null
}
