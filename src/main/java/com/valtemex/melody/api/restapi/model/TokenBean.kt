/*
 * Holds one nullable token string, which is null until it is assigned.
 */
package com.valtemex.melody.api.restapi.model

class TokenBean {
    var token: String? = null
}
