/*
 * Observes the parent view model's AI item and switches the fragment's chat user to each emitted
 * item's user, then requests a load.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean

/**
 * 观察父 ViewModel 的 AI 项并切换聊天对象的 Coroutine
 */
class AiItemObserverCoroutine(private val fragment: AiChatFragment) {
    fun run() {
        fragment
            .parentAiViewModel
            .aiItemLiveData()
            .observe(fragment) {
                fragment.setUserFromItem(it)
            }

        fragment.parentAiViewModel.loadAiItem("")
    }

    private fun AiChatFragment.setUserFromItem(bean: AiItemBean) {
        val user = bean.user
        switchUser(user)
    }
}
