/*
 * Shows a bottom sheet with block, report, report-man and cancel actions. The host sets the block
 * label before the view is initialised. The three optional listeners are read at tap time, so they
 * can be assigned any time before a tap. Each action button calls its listener, if one is set, and
 * then dismisses the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class MoreDialog : BottomDialogFragment() {

    // Text resource shown on the block button
    var blockTextResId: Int = R.string.button_block
    var blockListener: View.OnClickListener? = null
    var reportManListener: View.OnClickListener? = null
    var reportListener: View.OnClickListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_more
    }

    override fun getDialogHeight(): Int {
        // -2 is the value of the Android WRAP_CONTENT constant, so the sheet height follows its
        // content.
        return -2
    }

    /**
     * Takes effect only when called before initView, because the label is applied once there.
     */
    fun setTextResId(id: Int) {
        this.blockTextResId = id
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_block).setText(blockTextResId)
        requireView().findViewById<TextView>(R.id.tv_block).setOnSingleClickListener {
            blockListener?.onClick(it)
            this.dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_report).setOnSingleClickListener {
            reportListener?.onClick(it)
            this.dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            this.dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_report_man).setOnSingleClickListener {
            reportManListener?.onClick(it)
            this.dismissAllowingStateLoss()
        }
    }
}
