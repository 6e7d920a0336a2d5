/*
 * Holds the two flags sharable and needToken, which are both false until set.
 */
package com.valtemex.melody.api.restapi.model

class SharableBean {
    var sharable = false
    var needToken = false
}
