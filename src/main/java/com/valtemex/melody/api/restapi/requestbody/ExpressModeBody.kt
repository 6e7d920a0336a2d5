package com.valtemex.melody.api.restapi.requestbody

// 设置快速表达模式
data class ExpressModeBody(val aiUserId: Long, val expressMode: Int)
