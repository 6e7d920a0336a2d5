/*
 * Runs callback on the holder, then reports allLength through its durationCallback.
 */
package ai.viewmodel.coroutines

suspend fun receiveAiStreamMsgNotifyStart(
    holder: AiChatCallbackHolder,
    callback: (AiChatCallbackHolder) -> Unit,
    allLength: Long
) {
    callback.invoke(holder)
    holder.durationCallback.invoke(allLength)
}
