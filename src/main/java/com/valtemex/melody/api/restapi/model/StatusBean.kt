/*
 * Holds the integer status and type codes, which are both 0 until assigned.
 */
package com.valtemex.melody.api.restapi.model

class StatusBean {
    var status = 0
    var type = 0
}
