/*
 * Carries a description, reason codes, a target id and type, plus an attachment list that may be
 * null.
 */
package com.valtemex.melody.api.restapi.requestbody

data class ReportUserBody(
    val description: String,
    val reasons: List<Int>,

    val targetId: Long,
    val type: Int,
    val attachments: List<ReportAttachment>?
)
