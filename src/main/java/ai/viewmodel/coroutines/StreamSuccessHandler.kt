package ai.viewmodel.coroutines

import kotlin.jvm.internal.Ref

/**
 * Runs the configuring callback on the holder, then reports the float held in the shared ref to
 * it.
 */
class StreamSuccessHandler(
    private val holder: AiChatCallbackHolder,
    private val callback: (AiChatCallbackHolder) -> Unit,
    private val value: Ref.FloatRef,
) {
    fun run() {
        // Let the caller configure the holder before its callback fires
        callback(holder)
        // Reads the ref only now, so any update made before run() is seen.
        holder.indexCallback(value.element)
    }
}
