package com.valtemex.melody.api.restapi.requestbody

/**
 * 图谱动作请求体
 */
data class AiGraphActionBody(
    /** 动作名称 */
    val actionName: String,
    /** 图谱id */
    val graphId: String,
)
