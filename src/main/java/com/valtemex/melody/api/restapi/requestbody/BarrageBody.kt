package com.valtemex.melody.api.restapi.requestbody

/**直播间发送弹幕信息对象**/
data class BarrageBody(
    val content: String, //弹幕内容
    val relativeSendTime: Long,//相对发送时间
    val domainId: Long,     //直播间id
    val domainType: Int    //发送弹幕的位置
)
