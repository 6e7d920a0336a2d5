package ai.viewmodel.coroutines

class StreamErrorHandler(
    private val holder: AiChatCallbackHolder,
    private val callback: (AiChatCallbackHolder) -> Unit,
    private val error: Throwable,
) {
    /**
     * Runs the configuring callback, then hands the stored throwable to the holder's error
     * callback.
     */
    fun run() {
        // Let the caller configure the holder before its callback fires
        callback(holder)
        holder.errorCallback(error)
    }
}
