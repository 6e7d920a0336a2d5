/*
 * Shows a bottom sheet offering download or cancel. The download callback comes in through the
 * constructor and runs after the dismissal request, while cancel only closes the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class DownloadDialog(val onDownloadClick: ()->Unit) : BottomDialogFragment() {
    override fun initView(savedInstanceState: Bundle?) {
        // The safe calls skip wiring a button whose id is absent from the inflated layout, instead
        // of throwing.
        requireView().findViewById<TextView>(R.id.tv_download)?.setOnSingleClickListener {
            this.dismissAllowingStateLoss()
            onDownloadClick()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel) ?.setOnSingleClickListener {
            this.dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_download
    }

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
}
