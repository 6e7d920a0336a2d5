package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

class BeanIdSetter(private val fragment: AiChatFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        (fragment.aiViewModel.recentChats.value as AiChatMsgAdapterBean?)?.id = id
    }
}
