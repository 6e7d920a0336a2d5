package com.valtemex.melody.api.restapi.requestbody

/**
 * 协议请求体
 */
data class AgreementBody(
    /** 版本号 */
    val version: String,
)
