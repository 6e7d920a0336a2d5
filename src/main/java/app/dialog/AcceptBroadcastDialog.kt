/*
 * Asks the user to accept or decline and reports the answer through resultCallback: cancel passes
 * false and sure passes true, each after the dialog has been dismissed. setupWindow stretches the
 * window to the full screen width and lets its height follow the content.
 */
package app.dialog

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class AcceptBroadcastDialog : BottomDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_accept_broadcast

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            dismissAllowingStateLoss()
            resultCallback.invoke(false)
        }

        requireView().findViewById<TextView>(R.id.tv_sure).setOnSingleClickListener {
            dismissAllowingStateLoss()
            resultCallback.invoke(true)
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.run {
            attributes = attributes.apply {
                width = DisplayUtil.getScreenWidth(requireContext())
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Assign this before the user can tap. The default lambda drops the answer, so if it is left
     * unset, both buttons only close the dialog.
     */
    var resultCallback: (Boolean) -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
