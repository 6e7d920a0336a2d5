/*
 * Scrolls rv_chat to its bottom. Using view rather than requireView makes it do nothing once the
 * fragment has no view.
 */
package ai.image.ui

import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.scrollToBottom
import com.valtemex.melody.weiget.InterceptRecyclerView

class ScrollToBottomRunnable(private val fragment: AiChatFragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<InterceptRecyclerView>(R.id.rv_chat)?.scrollToBottom()
    }
}
