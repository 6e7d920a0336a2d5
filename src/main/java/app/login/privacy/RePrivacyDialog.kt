/*
 * Shows a second non-cancelable privacy prompt with confirm and cancel buttons and no web content.
 * Each tap is passed to onConfirmClick or onCancelClick, and the dialog never dismisses itself.
 */
package app.login.privacy

import android.os.Bundle
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class RePrivacyDialog(
    var onConfirmClick: () -> Unit = {},
    var onCancelClick: () -> Unit = {}
) : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_re_privacy
    }

    override fun onBeforeInflate() {
        super.onBeforeInflate()

        // Back press and outside taps are disabled, so the prompt stays until the caller closes it
        // from a callback.
        setCancelable(false)

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_login_privacy_content)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val tvConfirm: TextView = requireView().findViewById(R.id.tv_confirm)
        tvConfirm.setOnSingleClickListener {
            onConfirmClick.invoke()
        }

        val tvCancel: TextView = requireView().findViewById(R.id.tv_cancel)
        tvCancel.setOnSingleClickListener {
            onCancelClick.invoke()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
