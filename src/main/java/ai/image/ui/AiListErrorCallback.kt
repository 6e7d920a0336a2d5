/*
 * When the list request fails, ignores the error and clears the switcher by passing null.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.weiget.home.AiSwitcher
import com.valtemex.melody.R

class AiListErrorCallback(private val fragment: AiChatFragment) : (RequestException?) -> Unit {
    override fun invoke(err: RequestException?) {
        // requireView throws if the view is gone.
        fragment.requireView().findViewById<AiSwitcher>(R.id.switcher).updateUserList(null)
    }
}
