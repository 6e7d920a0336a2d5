/*
 * A centered 150dp square progress dialog that cannot be cancelled. updateProgress reveals
 * tv_progress and shows the raw number, and hideDesc removes the description.
 */
package app.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import kotlinx.android.synthetic.main.dialog_progress.*

class ProgressDialog : BaseDialogFragment() {
    override fun getLayoutResId() = R.layout.dialog_progress

    override fun onBeforeInflate() {
        isCancelable = false
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_progress_dialog)
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            // Converts dp to pixels so the box keeps the same physical size on every screen
            // density.
            lp.width = DensityUtil.dpToPx(150)
            lp.height = DensityUtil.dpToPx(150)
            attributes = lp
            setGravity(Gravity.CENTER)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    // Shows the number with no percent sign, so 42 displays as "42".
    override fun updateProgress(progress: Int) {
        tv_progress.visibility = View.VISIBLE
        tv_progress.text = progress.toString()
    }

    fun hideDesc() {
        tv_desc.visibility = View.GONE
    }

}
