/*
 * A game entry with a name, a scheme and an icon string, plus a local flag, a local icon and a
 * local id.
 */
package com.valtemex.melody.api.restapi.model

class GameModel {
    var icon: String? = null
    var isLocal = false
    var localIcon: Int? = null
    var localId = 0
    var name: String? = null
    var scheme: String? = null
}
