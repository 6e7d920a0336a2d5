/*
 * Holds a token, a status and a new-user flag, all nullable and null until set.
 */
package com.valtemex.melody.api.restapi.model

class LoginModel {
    var token: String? = null
    var status: Int? = null
    var newCreatedUser: Boolean? = null
}
