/*
 * Shows a centered, non-cancelable confirm dialog whose texts and visibility are set through
 * public fields before it is shown. initView copies those fields onto the views once, so changes
 * made after the view is built are not shown. Each button dismisses the dialog and then reports
 * true for confirm or false for cancel through resultCallback.
 */
package confirm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.base.CenterDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_center_confirm.*

open class CenterConfirmDialog : CenterDialogFragment() {
    var topVisible: Boolean = false
    var topicName: String = ""
        set(value) {
            field = value
            // a non-empty topic makes the topic line visible
            if(topicName.isNotEmpty()){
                topVisible = true
            }
        }
    var titleVisible: Boolean = true
    // Only Gravity.LEFT and Gravity.CENTER are applied to the topic text.
    var gravity = Gravity.LEFT
    var title: String = ""
    // A null value falls back to the default cancel string, and confirmText likewise falls back to
    // the default confirm string.
    var cancelText: String? = null
    var confirmText: String? = null
    var cancelVisible: Boolean = true
    var resultCallback: (Boolean) -> Unit = {}
    override fun getLayoutResId(): Int {
        return R.layout.dialog_center_confirm
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close it, so resultCallback fires only from the
        // buttons.
        this.setCancelable(false)
        tv_confirm.setOnSingleClickListener {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog.
            dismissAllowingStateLoss()
            resultCallback.invoke(true)
        }
        tv_cancel.setOnSingleClickListener {
            dismissAllowingStateLoss()
            resultCallback.invoke(false)
        }
        if(!cancelVisible){
            tv_cancel.visibility = View.GONE
        }
        tv_confirm.text = confirmText ?: getString(R.string.confirm)
        tv_cancel.text = cancelText ?: getString(R.string.cancel)
        tv_title.text = title
        tv_topic_name.text = topicName
        tv_title.visibility = if(titleVisible) View.VISIBLE else View.GONE
        // only left and center alignment are applied to the topic text
        if(gravity == Gravity.LEFT){
            tv_topic_name.gravity = Gravity.LEFT
        }else if(gravity == Gravity.CENTER){
            tv_topic_name.gravity = Gravity.CENTER
        }
        tv_topic_name.visibility = if(topVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
