/*
 * Wraps a single nullable userId, so callers may pass null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UserIdBody(val userId: Long?)
