/*
 * Shows a centered dialog with a title and a scrollable body taken from its arguments, closed by a
 * single button. Use showNow, because that override restyles the window to full screen width and a
 * fixed 400dp height once the dialog exists.
 */
package app.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.codes.ExtraKeys
import app.ui.base.BaseDialogFragment
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class TextDialog : BaseDialogFragment() {
    private fun applyWindowStyle() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.drawable.shape_transform)
            window.decorView.setPadding(0, 0, 0, 0)
            val wlp: WindowManager.LayoutParams = window.attributes
            // The width is the screen width in pixels, and 400dp is converted to pixels, so long
            // text scrolls inside a fixed box.
            wlp.width = DisplayUtil.getScreenWidth(requireContext())
            wlp.height = DensityUtil.dp2px(400)
            window.attributes = wlp
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun getLayoutResId() = R.layout.dialog_text

    override fun initView(savedInstanceState: Bundle?) {
        // If there are no arguments, the text is null, which a TextView shows as empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = arguments?.getString(ExtraKeys.titleKey, "")
        requireView().findViewById<TextView>(R.id.tv_desc).text = arguments?.getString("KEY_TEXT", "")
        requireView().findViewById<TextView>(R.id.tv_btn).setOnSingleClickListener {
            dismiss()
        }
        // Lets tv_desc scroll its own text when the text exceeds the view's height.
        requireView().findViewById<TextView>(R.id.tv_desc).movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        applyWindowStyle()
    }
}
