/*
 * Holds one page of chat messages plus its pageInfo string; the list may be null.
 */
package com.valtemex.melody.api.restapi.model.home.ai

class AiChatMsgListBean {
    var pageInfo = ""
    var list: List<AiChatMsgAdapterBean>?=null
}
