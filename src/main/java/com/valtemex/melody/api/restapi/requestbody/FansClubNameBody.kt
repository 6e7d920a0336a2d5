/*
 * Single-field immutable payload wrapping a name string.
 */
package com.valtemex.melody.api.restapi.requestbody

data class FansClubNameBody(val name: String)
