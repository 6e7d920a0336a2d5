/*
 * Shows a centered dialog with one text and one button, and tapping the button runs onClick and
 * then dismisses. The text, the label and the action come in through the constructor and are
 * applied in initView. Window styling lives in initWindow, which showNow calls after super.showNow
 * so that the dialog and its window exist. show() is not overridden, so showing the dialog that
 * way skips the styling.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseDialogFragment
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class CommentTextDialog(
    val content: String,
    val btnText: String,
    val onClick: () -> Unit
) : BaseDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.dialog_comment_text

    override fun initView(savedInstanceState: Bundle?) {

        requireView().findViewById<TextView>(R.id.tv_title).text = content
        requireView().findViewById<TextView>(R.id.tv_btn).text = btnText
        requireView().findViewById<TextView>(R.id.tv_btn).setOnSingleClickListener {
            onClick()
            dismissAllowingStateLoss()
        }
    }

    fun initWindow() {
        dialog?.run {
            this.setCancelable(true)
        }
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_transform)
            // The decor view gets 37dp of padding on each side. With the width set to the screen
            // width, the visible content ends up 74dp narrower than the screen.
            this.decorView.setPadding(DensityUtil.dp2px(37), 0, DensityUtil.dp2px(37), 0)
            attributes = attributes.apply {
                width = DisplayUtil.getScreenWidth(requireContext())
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }

            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        initWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
