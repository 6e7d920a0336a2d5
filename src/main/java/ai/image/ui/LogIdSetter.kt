/*
 * Logs a received stream id and stores it on the fragment's current AI message, if present.
 */
package ai.image.ui

import android.util.Log

class LogIdSetter(private val fragment: AiChatFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        Log.i("TAG", "receiveAiStreamMsg: id = $id")
        fragment.currentAiMessage?.id = id
    }
}
