/*
 * Immutable request payload holding one required certifyId string.
 */
package com.valtemex.melody.api.restapi.requestbody

data class FaceCertBody(
    val certifyId: String
)
