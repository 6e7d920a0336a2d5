/*
 * Shows a bottom sheet with two actions, switching the chat mode and restarting the conversation,
 * and reports each back to its caller through callbacks. The caller sets expressModeInfo and the
 * callbacks before showing it, since initView reads the mode once to label the mode row. The mode
 * row opens ChooseChatModeDialog, and a pick updates the label, notifies modeChangeCallback, then
 * closes the sheet. The restart row opens a ConfirmDialog, and only a confirmed answer runs
 * restartCallback and closes the sheet.
 */
package ai.express.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import app.dialog.ConfirmDialog
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_function_.*

class AiBotFunctionDialog: BottomDialogFragment() {
    var userInfo: UserInfo? = null
    var expressModeInfo: ExpressModeInfo? = null
    // Runs only after the user confirms in the restart ConfirmDialog.
    var restartCallback:() -> Unit = {}
    // Receives the picked mode index after the row's description has already been updated.
    var modeChangeCallback: (Int) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onClose: () -> Unit = {}

    override fun getLayoutResId(): Int {
        return R.layout.dialog_function_
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing mode info falls back to 1, so the row shows the text description.
        updateDescription(expressModeInfo?.mode ?: 1)
        setupListeners()
    }

    private fun setupListeners() {
        // Both rows share one row layout, so each title is set by finding tv_title inside that
        // row.
        f_mode.findViewById<TextView>(R.id.tv_title).text = getString(R.string.ai_bot_chat_mode)
        f_restart.findViewById<TextView>(R.id.tv_title).text = getString(R.string.ai_bot_restart)
        iv_close.setOnSingleClickListener{
            dismissAllowingStateLoss()
        }
        f_mode.setOnSingleClickListener {
            ChooseChatModeDialog().apply {
                // The picker starts from expressModeInfo's mode, which onModeChanged does not
                // write back to.
                chatMode = expressModeInfo?.mode ?: 1
                // The label is updated and the caller notified before the sheet closes.
                onModeSelected = {
                    onModeChanged(it)
                    this@AiBotFunctionDialog.dismissAllowingStateLoss()
                }
            }.showNow(childFragmentManager, "")
        }
        f_restart.setOnSingleClickListener {
            ConfirmDialog().apply {
                cancelText = this@AiBotFunctionDialog.getString(R.string.think_again)
                confirmText = this@AiBotFunctionDialog.getString(R.string.confirm_restart)
                title = this@AiBotFunctionDialog.getString(R.string.ai_bot_restart)
                topic = this@AiBotFunctionDialog.getString(R.string.ai_bot_restart_desc)
                // A false answer leaves this sheet open, and only true restarts and closes it.
                resultCallback = {
                    if (it) {
                        restartCallback.invoke()
                        this@AiBotFunctionDialog.dismissAllowingStateLoss()
                    }
                }
            }.showNow(childFragmentManager, "")
        }
    }

    private fun onModeChanged(index: Int) {
        updateDescription(index)
        modeChangeCallback.invoke(index)
    }

    private fun updateDescription(index: Int) {
        // For example, index 2 shows the audio text, while 1 or 3 shows the text-mode text.
        val tv_desc = f_mode.findViewById<TextView>(R.id.tv_desc)
        // mode 2 is the audio mode, everything else shows the text description
        if (index == 2) {
            tv_desc.text = getString(R.string.audio_)
        } else {
            tv_desc.text = getString(R.string.text_)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
