/*
 * Keeps one replaceable lambda for each chat event kind (message action, duration, position,
 * index, error and finish) and implements AiChatCallback by storing each registered lambda in the
 * matching public field. Because every field starts as an empty lambda, any of them can be invoked
 * before anything is registered.
 */
package ai.viewmodel.coroutines

import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean

/**
 * Holds the registered chat callbacks; each one is a no-op until replaced.
 */
class AiChatCallbackHolder : AiChatCallback {

    /**
     * The four arguments arrive in the order message adapter bean, content bean, Int, nullable
     * String, and the default lambda ignores all of them.
     */
    var messageActionCallback: (AiChatMsgAdapterBean, AiChatContentBean, Int, String?) -> Unit = {
            _: AiChatMsgAdapterBean, _: AiChatContentBean, _: Int, _: String? ->
    }
    var durationCallback: (Long) -> Unit = {}
    var positionCallback: (Long) -> Unit = {}
    var indexCallback: (Int) -> Unit = {}
    var errorCallback: (Throwable) -> Unit = {}
    var finishCallback: () -> Unit = {}

    /**
     * Each register method overwrites its field, so a second registration replaces the first and
     * only the latest lambda is kept; the public setters allow the same replacement directly.
     */
    override fun registerMessageActionCallback(callback: (AiChatMsgAdapterBean, AiChatContentBean, Int, String?) -> Unit) {
        messageActionCallback = callback
    }

    override fun registerDurationCallback(callback: (Long) -> Unit) {
        durationCallback = callback
    }

    override fun registerPositionCallback(callback: (Long) -> Unit) {
        positionCallback = callback
    }

    override fun registerIndexCallback(callback: (Int) -> Unit) {
        indexCallback = callback
    }

    override fun registerErrorCallback(callback: (Throwable) -> Unit) {
        errorCallback = callback
    }

    override fun registerFinishCallback(callback: () -> Unit) {
        finishCallback = callback
    }

}
