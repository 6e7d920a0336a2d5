/*
 * One page of mixed MultiItemEntity items, with a string that leads to the next page.
 */
package com.valtemex.melody.api.restapi.model

import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class HomeListBean(
    var nextPageInfo: String?,
    var list: List<MultiItemEntity>?
)
