package ai.image.ui

import android.view.View
import android.widget.FrameLayout
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.RequestException

/**
 * 提示词 ViewModel 的 ErrorHandler
 */
class HintListErrorHandler(private val fragment: AiChatFragment) :
    Function1<RequestException?, Unit> {
    /**
     * On any error the hint area is hidden, and the chat list layout is recomputed to fill that
     * space.
     */
    override fun invoke(it: RequestException?) {
        // 隐藏 提示词 列表
        fragment.findViewCached<FrameLayout>(R.id.fl_hint)
            .visibility = View.GONE

        // 并且 切换 聊天列表 布局
        fragment.updateChatListLayout()
    }
}
