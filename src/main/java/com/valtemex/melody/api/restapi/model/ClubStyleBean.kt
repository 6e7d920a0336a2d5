/*
 * Holds one integer style value, which is 0 until it is set.
 */
package com.valtemex.melody.api.restapi.model

class ClubStyleBean {
    var style = 0
}
