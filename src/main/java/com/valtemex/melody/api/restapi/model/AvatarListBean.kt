/*
 * Holds a nullable avatar list and, unlike BaseListBean subclasses, has no paging fields.
 */
package com.valtemex.melody.api.restapi.model

class AvatarListBean {
    var list: List<AvatarBean>? = null
}
