/*
 * Holds four strings, empty by default: access key id, key secret, security token and file name.
 */
package com.valtemex.melody.api.restapi.model

class OSSToken {
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var securityToken: String = ""
    var fileName: String = ""
}
