/*
 * Paging fields shared by list beans; both stay null until they are assigned.
 */
package com.valtemex.melody.api.restapi.model

open class BaseListBean {
    var hasNext: Boolean? = null
    var pageNo: Int? = null
}
