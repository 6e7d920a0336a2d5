/*
 * Bottom dialog that shows a network-error title with one retry-style button. Cancelling is turned
 * off in onCreateDialog on both the Dialog and the fragment, and again in setupWindow, so back
 * presses and outside taps cannot close it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class NetErrorDialog(
    val title: String,
    val onBtnClick: () -> Unit = {}
) : BottomDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_net_error

    override fun getDialogHeight(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_title).text = title

        requireView().findViewById<TextView>(R.id.tv_btn).setOnSingleClickListener {
            // There is no dismiss here, so the dialog stays up until the caller closes it.
            onBtnClick()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        isCancelable = false
        return dialog
    }

    override fun setupWindow() {
        super.setupWindow()
        // The base turns cancel back on when the dialog shows; back and outside taps stay blocked.
        dialog?.setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
