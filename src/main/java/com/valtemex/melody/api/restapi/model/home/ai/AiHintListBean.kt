/*
 * Holds a list of strings, which stays null until it is set.
 */
package com.valtemex.melody.api.restapi.model.home.ai

class AiHintListBean {
    var list: List<String>? = null
}
