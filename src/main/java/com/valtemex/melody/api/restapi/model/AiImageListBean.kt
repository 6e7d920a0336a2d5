/*
 * Holds one page of AiImageBean items, empty by default, plus a nullable pageInfo.
 */
package com.valtemex.melody.api.restapi.model

class AiImageListBean {
    var list: List<AiImageBean> = emptyList()
    var pageInfo: String? = null
}
