/*
 * Carries nullable string fields that default to empty strings; triggerType defaults to 2 and
 * skipSzone to true.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UpdateUserProfileBody(
    val withId: String? = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val bgPic: String? = "",
    val resume: String? = "",
    val triggerType: Int? = 2,
    val skipSzone: Boolean = true
)
