/*
 * Takes a loaded AiListBean and passes its list to the AiSwitcher with id switcher.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.model.home.ai.AiListBean
import com.valtemex.melody.weiget.home.AiSwitcher
import com.valtemex.melody.R

class AiListCallback(private val fragment: AiChatFragment) : (AiListBean) -> Unit {
    override fun invoke(it: AiListBean) {
        // requireView throws IllegalStateException if the fragment has no view.
        fragment.requireView().findViewById<AiSwitcher>(R.id.switcher).updateUserList(it.list)
    }
}
