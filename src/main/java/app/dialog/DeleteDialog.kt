/*
 * Shows a bottom sheet with delete and cancel actions. The caller assigns onConfirm, which is read
 * only when delete is tapped. Either button closes the sheet, and delete runs the callback first.
 */
package app.dialog

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class DeleteDialog : BottomDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_delete
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Defaults to a no-op, so tapping delete without assigning a callback just closes the sheet.
     */
    var onConfirm:()->Unit = {}

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_delete).setOnSingleClickListener {
            onConfirm()
            this.dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            this.dismissAllowingStateLoss()
        }
    }
}
