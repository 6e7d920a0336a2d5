/*
 * Groups an Int thirdPartyType, a Boolean successful flag and an Int code, all read-only.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ThirdPartBody(
    val thirdPartyType: Int,
    val successful: Boolean,
    val code: Int
)
