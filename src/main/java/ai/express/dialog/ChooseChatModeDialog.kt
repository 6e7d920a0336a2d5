/*
 * Bottom sheet that lets the user pick chat mode 1 or 2. The caller sets chatMode before showing
 * it, and that option is highlighted. Tapping an option reports its number through onModeSelected,
 * then dismisses the sheet.
 */
package ai.express.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.valtemex.melody.R
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_choose_chat_mode.*

class ChooseChatModeDialog : BottomDialogFragment() {

    // Receives 1 or 2, matching the option tapped; the default ignores it.
    var onModeSelected: (Int) -> Unit = {}

    //1-文字，2-音频
    var chatMode = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Any value other than 1 or 2 leaves both options unhighlighted.
        when (chatMode) {
            1 -> {
                tv_text
                    .setTextColor(resources.getColor(R.color.main_tint))
            }

            2 -> {
                tv_audio
                    .setTextColor(resources.getColor(R.color.main_tint))
            }
        }

        // The callback runs before dismissal, so the caller gets the choice even though the sheet
        // then closes.
        tv_text.setOnSingleClickListener {
            onModeSelected.invoke(1)
            dismissAllowingStateLoss()
        }
        tv_audio.setOnSingleClickListener {
            onModeSelected.invoke(2)
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_choose_chat_mode
    }

}
