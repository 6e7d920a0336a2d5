/*
 * Groups three required, non-null strings: certName, certNo and metaInfo.
 */
package com.valtemex.melody.api.restapi.requestbody

data class VerifyMetaInfo(val certName: String ,val certNo: String, val metaInfo: String)
