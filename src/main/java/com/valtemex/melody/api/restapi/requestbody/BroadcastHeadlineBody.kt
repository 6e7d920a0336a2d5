package com.valtemex.melody.api.restapi.requestbody

/**发布/更新直播间最新介绍**/
data class BroadcastHeadlineBody(
    var content: String,
    var type: Int = 0,
    var roomId: Long? = null,
    var coin: Int? = null
)
