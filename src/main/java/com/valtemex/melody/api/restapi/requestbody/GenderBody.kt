package com.valtemex.melody.api.restapi.requestbody

/**
 * - 性别信息设置
 */
data class GenderBody(val gender: Int) {

}
