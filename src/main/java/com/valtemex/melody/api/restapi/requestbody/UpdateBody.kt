/*
 * Immutable data class pairing an integer version code with an app key string.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UpdateBody(
    val versionCode: Int,
    val appKey: String
)
