/*
 * Holds one integer ad status, which is 0 until it is set.
 */
package com.valtemex.melody.api.restapi.model

class AdStatusBean {
    var status = 0
}
