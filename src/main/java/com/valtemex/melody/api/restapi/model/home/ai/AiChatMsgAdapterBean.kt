/*
 * Holds one chat message as a MultiItemEntity built with its default constructor. It carries the
 * id, sender info, plain and rich content, send time, direction and several display and status
 * flags.
 */
package com.valtemex.melody.api.restapi.model.home.ai

import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

/**
 * desc   : 此类是监听消息时的消息实体类
 */
class AiChatMsgAdapterBean : MultiItemEntity(){
    /** 消息实体id*/
    var id:Long = 0L

    /**
     * 用户信息，消息列表用
     */
    var user:UserInfo? = null

    /**
     * 消息内容
     */
    var content: String = ""

    /**
     * Nullable, unlike content, which defaults to an empty string.
     */
    var richContentBody: AiChatContentBean? = null

    /**
     * 输出时间
     */
    var sendTime: Long = 0L

    /** 是否展示消息时间*/
    var showMsgTime = false

    /**
     * 是否是我自己发的消息，也就是是否发送方向是从自己向ai
     */
    var fromUser = true

    /**
     * ai会话的用户id
     */
    var aiUserId:Long = 0L

    /**
     * 是否未读
     */
    var isRead = false

    /**
     * 该消息是否已被废弃
     */
    var deprecated = false

    /**
     * 是否等待音频回复
     */
    var waitingAudio = false

    var isSelected = false

}
