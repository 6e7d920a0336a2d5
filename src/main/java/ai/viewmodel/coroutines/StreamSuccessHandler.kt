package ai.viewmodel.coroutines

/**
 * Runs the configuring callback on the holder, then reports the message type to it.
 */
class StreamSuccessHandler(
    private val holder: AiChatCallbackHolder,
    private val callback: (AiChatCallbackHolder) -> Unit,
    private val value: Int,
) {
    fun run() {
        // Let the caller configure the holder before its callback fires
        callback(holder)
        holder.indexCallback(value)
    }
}
