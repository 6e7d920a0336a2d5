/*
 * Carries a request id, an AI user id and that user's messages, both as a typed list and as a
 * single string.
 */
package com.valtemex.melody.api.restapi.model.cmd

import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

/**
 * 和某个ai会话下的消息列表cmd bean
 */
class AIChatMsgCMDBean {
    var requestId: Long? = null
    var aiUserId: Long? = null
    var messagesList: List<AiChatMsgAdapterBean>?=null
    var messages: String? = null
}
