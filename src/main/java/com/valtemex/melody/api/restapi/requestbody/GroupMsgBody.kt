/*
 * Holds a message's target, content, type and room; every field is required.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GroupMsgBody(
    val to:Long,
    val content:String,//内容
    val command:Int,//类型
    val roomId:Long//房间id
)
