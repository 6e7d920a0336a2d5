/*
 * Applies a loaded express mode to the fragment, but only when it belongs to the current AI user,
 * and relabels the mode text in both the main view and the voice input controller.
 */
package ai.image.ui

import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo

/**
 * 加载动态模式状态的 Observer
 */
class ExpressModeObserver(val fragment: AiChatFragment) : Function1<ExpressModeInfo, Unit> {

    override fun invoke(it: ExpressModeInfo) {

        val aiUserId = it.aiUserId
        // Results for any other AI user are dropped, such as one arriving after the user was
        // switched; a null current user also drops them.
        if (aiUserId == fragment.getCurrentUser()?.userId) {
            fragment.setExpressMode(it)
            // 更新动态模式视图
            fragment.findViewCached<TextView>(R.id.tv_func_mode)
                .text = if (it.mode == 2)
                fragment.getString(R.string.audio_mode)
            else
                fragment.getString(R.string.text_mode)

            // This lookup can return null, so the label is set only when that view exists; mode 2
            // maps to audio and any other value maps to text.
            fragment
                .getVoiceInputController()
                .findViewCached<TextView>(R.id.tv_voice_func_mode)?.let { textview ->
                    textview.text = if (it.mode == 2)
                        fragment.getString(R.string.audio_mode)
                    else
                        fragment.getString(R.string.text_mode)
                }
        }
    }
}
