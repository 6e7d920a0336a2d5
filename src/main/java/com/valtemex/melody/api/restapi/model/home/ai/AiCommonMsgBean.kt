/*
 * A text item with an id and top and bottom margins, which default to 4 dp and 0 dp converted to
 * pixels by DensityUtil. It passes 0 to MultiItemEntity.
 */
package com.valtemex.melody.api.restapi.model.home.ai

import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

import com.valtemex.melody.utils.DensityUtil

class AiCommonMsgBean(
    var text: String,
    var marginTop:Int = DensityUtil.dp2px(4),
    var marginBottom:Int = DensityUtil.dp2px(0),
    var id:Long = 0L
) : MultiItemEntity(0)
