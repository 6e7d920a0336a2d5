/*
 * Holds a sign status code, 0 by default, and two nullable texts.
 */
package com.valtemex.melody.api.restapi.model

class SignStatusInfo {
    var signStatus: Int = 0
    var associationName: String? = null
    var resultText: String? = null
}
