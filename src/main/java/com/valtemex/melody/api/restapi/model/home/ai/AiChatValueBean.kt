/*
 * Wraps a single Long value, which defaults to zero.
 */
package com.valtemex.melody.api.restapi.model.home.ai

class AiChatValueBean {
    var value : Long = 0
}
