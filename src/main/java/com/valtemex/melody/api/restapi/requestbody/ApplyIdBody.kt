package com.valtemex.melody.api.restapi.requestbody

//连麦申请人信息
data class ApplyIdBody(
    val id: Long
)
