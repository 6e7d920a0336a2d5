/*
 * Holds a nullable list of CategoryBean entries and has no paging fields.
 */
package com.valtemex.melody.api.restapi.model

class HomeCategoryListBean {
    var list: List<CategoryBean>? = null
}
