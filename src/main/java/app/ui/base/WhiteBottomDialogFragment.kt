/*
 * Base class for tall dialogs anchored to the bottom. showNow shows the fragment and then calls
 * setupWindow, which applies the shape_bottom_dialog_white_20 background and full screen width. It
 * also applies the height from getDialogHeight, bottom gravity and the DialogAnimation style. Any
 * exception is printed and swallowed.
 */
package app.ui.base

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.DensityUtil

/**
 * 底部的dialog fragment
 */
abstract class WhiteBottomDialogFragment : BaseDialogFragment() {

    /**
     * Leaves 150 dp above the dialog. For example, with a 2400 px screen and dp2px(150) returning
     * 450, the height is 1950 px.
     */
    open fun getDialogHeight(): Int {
        return DisplayUtil.getScreenHeight(requireContext()) - DensityUtil.dp2px(150)
    }

    open fun setupWindow() {
        dialog?.setCancelable(true)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_bottom_dialog_white_20)
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = DisplayUtil.getScreenWidth(requireContext())
            layoutParams.height = getDialogHeight()
            attributes = layoutParams
            // 设置弹框底部显示
            setGravity(Gravity.BOTTOM)
            // 设置底部进入退出动画
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    /**
     * setupWindow runs only if super.showNow returned without throwing.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        runCatching {
            super.showNow(manager, tag)
            setupWindow()
        }.onFailure {
            (it as java.lang.Throwable).printStackTrace()
        }
    }
}
