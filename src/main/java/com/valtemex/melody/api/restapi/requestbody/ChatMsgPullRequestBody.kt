package com.valtemex.melody.api.restapi.requestbody

/**拉取之前的历史聊天消息 请求参数**/
data class ChatMsgPullRequestBody(
    val requestId: Long, //房间的requestId
    val aiUserId: Long
)
