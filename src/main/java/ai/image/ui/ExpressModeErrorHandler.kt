/*
 * Reports failures loading the express mode state by showing the request exception, possibly null,
 * as an error toast on the fragment.
 */
package ai.image.ui

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.utils.extension.showErrorToast

/**
 * 加载动态模式状态的 ErrorHandler
 */
class ExpressModeErrorHandler(val fragment: AiChatFragment) : Function1<RequestException?, Unit> {
    override fun invoke(it: RequestException?) {
        fragment.showErrorToast(it)
    }
}
