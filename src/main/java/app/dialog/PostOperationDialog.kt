/*
 * Bottom sheet that offers copy and delete actions for a post. Each tap dismisses the sheet and
 * then runs onCopyClick or onDeleteClick. Callers set copyVisible, deleteVisible and the callbacks
 * before showing it, and initView hides whichever rows are switched off. By default copy is
 * visible and delete is hidden.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R

class PostOperationDialog(
) : BottomDialogFragment() {
    var copyVisible = true
    var deleteVisible = false

    override fun getLayoutResId(): Int = R.layout.dialog_choose_post_operation

    var onCopyClick: () -> Unit = {}
    var onDeleteClick: () -> Unit = {}

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_copy_topic).setOnClickListener {
            dismissAllowingStateLoss()
            onCopyClick()
        }

        requireView().findViewById<TextView>(R.id.tv_delete_topic).setOnClickListener {
            dismissAllowingStateLoss()
            onDeleteClick()
        }

        if (!copyVisible) {
            requireView().findViewById<TextView>(R.id.tv_copy_topic).visibility = View.GONE
        }

        if (!deleteVisible) {
            requireView().findViewById<TextView>(R.id.tv_delete_topic).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Once super.showNow returns, the view exists, so delete visibility is applied again in both
     * directions. This lets a deleteVisible value changed after initView still take effect. Only
     * delete visibility is re-applied here.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        if (!deleteVisible) {
            requireView().findViewById<TextView>(R.id.tv_delete_topic).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_delete_topic).visibility = View.VISIBLE
        }
    }
}
