/*
 * Wraps one non-null fileType string, with no default value.
 */
package com.valtemex.melody.api.restapi.requestbody

data class OssBody(val fileType: String)
