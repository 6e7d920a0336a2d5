/*
 * Centered dialog offering a purchase. The buy button runs the caller's buyAction and then
 * dismisses the dialog. The close button only dismisses it. The dialog is 271dp wide and drawn
 * over a transparent window background.
 */
package ai.express.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import app.ui.base.CenterDialogFragment
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_ai_empty_chance.*

class EmptyChanceDialog : CenterDialogFragment() {

    // Assigned by the caller before showing; the default does nothing.
    var buyAction: () -> Unit = {}

    override fun initView(savedInstanceState: Bundle?) {

        // The callback runs before the dialog dismisses itself.
        tv_buy_direct.setOnSingleClickListener {
            buyAction.invoke()
            dismissAllowingStateLoss()
        }
        iv_close.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Fixed 271dp width, converted to pixels for the current screen density.
    override fun getDialogWidth(): Int {
        return DensityUtil.dp2px(context, 271f)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_ai_empty_chance
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_drawable_dialog_transparent)
    }

}
