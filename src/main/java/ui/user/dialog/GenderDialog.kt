/*
 * Bottom sheet that offers two gender choices, reports the pick through callback and then closes
 * itself.
 */
package ui.user.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class GenderDialog : BottomDialogFragment() {

    override fun initView(savedInstanceState: Bundle?) {
        // The callback receives 1 for boy and 0 for girl
        requireView().findViewById<TextView>(R.id.tv_boy).setOnSingleClickListener {
            callback.invoke(1)
            // The callback runs first and the dismiss comes after it; dismissAllowingStateLoss
            // lets the sheet close even if its state was already saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_girl).setOnSingleClickListener {
            callback.invoke(0)
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_bottom_sex
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Assign this before a choice is tapped, because the default does nothing and would drop the
     * selection.
     */
    var callback: (Int) -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
