/*
 * Pairs inappPurchaseData with its inappDataSignature; both strings are required and non-null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GpayVerifyBody(
    val inappDataSignature: String,
    val inappPurchaseData: String
    )
