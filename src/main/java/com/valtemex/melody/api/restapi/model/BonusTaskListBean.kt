/*
 * Holds one nullable list of untyped items, null until it is set.
 */
package com.valtemex.melody.api.restapi.model

class BonusTaskListBean {
    var list: List<Any>? = null
}
