/*
 * One AI entry with its user info and a chatUserNum count, which starts at zero.
 */
package com.valtemex.melody.api.restapi.model.home.ai

import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class AiItemBean : MultiItemEntity(){
    var user: UserInfo?=null
    var chatUserNum:Int = 0
}
