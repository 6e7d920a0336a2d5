/*
 * Holds one page of AiItemBean entries plus its pageInfo string; the list may be null.
 */
package com.valtemex.melody.api.restapi.model.home.ai

class AiListBean {
    var pageInfo = ""
    var list: List<AiItemBean>?=null
}
