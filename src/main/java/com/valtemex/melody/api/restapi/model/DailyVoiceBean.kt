/*
 * Holds three nullable strings, avatar, audio and sentence, each null until set.
 */
package com.valtemex.melody.api.restapi.model

class DailyVoiceBean {
    var avatar: String? = null
    var audio: String? = null
    var sentence: String? = null
}
