/*
 * Wraps one non-null invitationCode string; no format check is done here.
 */
package com.valtemex.melody.api.restapi.requestbody

data class InvitationBody(
    val invitationCode:String
)
