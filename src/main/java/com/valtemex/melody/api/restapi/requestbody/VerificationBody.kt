/*
 * phone is a var, so it can be reassigned after construction; region cannot.
 */
package com.valtemex.melody.api.restapi.requestbody

data class VerificationBody(var phone: String, val region: String)
