/*
 * All fields default, so GiftListBody() sends page 1, null category and sortType 0.
 */
package com.valtemex.melody.api.restapi.requestbody

data class GiftListBody(
    // 礼物分类id，默认为空
    val categoryId:Int? = null,
    // 是否查询账户
    val queryAccount:Boolean = false,
    // 页码
    val pageNo:Int = 1,
    // 排序方式
    val sortType:Int = 0
)
