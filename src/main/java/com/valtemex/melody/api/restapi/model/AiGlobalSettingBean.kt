/*
 * Holds two nullable strings, a jump icon and a jump scheme, both null until set.
 */
package com.valtemex.melody.api.restapi.model

class AiGlobalSettingBean {
    var myGraphJumpIcon: String? = null
    var myGraphJumpScheme: String? = null
}
