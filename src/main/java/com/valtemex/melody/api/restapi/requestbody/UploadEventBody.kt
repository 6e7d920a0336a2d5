/*
 * Pairs a required name with a data string; neither may be null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class UploadEventBody(val name: String, val data: String)
