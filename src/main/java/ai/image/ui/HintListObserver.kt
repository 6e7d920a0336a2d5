/*
 * Forwards the list inside each loaded hint bean, unchanged, to the fragment's hint-list handler.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiHintListBean

/**
 * 提示词 ViewModel 的 Observer
 */
class HintListObserver(private val fragment: AiChatFragment) : Function1<AiHintListBean, Unit> {
    override fun invoke(it: AiHintListBean) {
        fragment.onHintListChanged(it.list)
    }
}
