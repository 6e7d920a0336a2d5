/*
 * Marks a chat message as not from the user and posts it to sendMsg.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

internal fun updateMsgState(adapterBean: AiChatMsgAdapterBean, viewModel: AiViewModel) {
    adapterBean.fromUser = false
    viewModel.sendMsg.setValue(adapterBean)
}
