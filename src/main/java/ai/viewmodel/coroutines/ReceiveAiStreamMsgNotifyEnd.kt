/*
 * Runs callback on the holder, then reports contentLength through its positionCallback.
 */
package ai.viewmodel.coroutines

suspend fun receiveAiStreamMsgNotifyEnd(
    holder: AiChatCallbackHolder,
    callback: (AiChatCallbackHolder) -> Unit,
    contentLength: Long
) {
    callback.invoke(holder)
    holder.positionCallback.invoke(contentLength)
}
