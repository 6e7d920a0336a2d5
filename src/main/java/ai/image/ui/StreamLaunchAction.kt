/*
 * Starts two coroutines with no order between them. One on IO hands the current AI message's rich
 * body to SaveStreamMessageCoroutine, and one on Main runs StreamUpdateCoroutine.
 */
package ai.image.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreamLaunchAction(private val fragment: AiChatFragment) : () -> Unit {
    override fun invoke() {
        val msg = fragment.currentAiMessage
        // The body is read before launching, so the IO coroutine gets the value present now,
        // possibly null.
        val richBody = msg?.richContentBody
        CoroutineScope(Dispatchers.IO).launch { SaveStreamMessageCoroutine(fragment, richBody).invokeSuspend() }
        CoroutineScope(Dispatchers.Main).launch { StreamUpdateCoroutine(fragment).invokeSuspend() }
    }
}
