/*
 * Base class for dialogs shown as a bottom sheet. showNow shows the fragment and then calls
 * setupWindow, which applies the shape_bottom_dialog background and full screen width. It also
 * applies the height from getDialogHeight, bottom gravity and the DialogAnimation style.
 * Exceptions from either step are printed rather than thrown.
 */
package app.ui.base

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil

/**
 * 底部的dialog fragment
 */
abstract class BottomDialogFragment : BaseDialogFragment() {

    /**
     * Half the screen height, e.g. 1000 px on a 2000 px screen; subclasses override this to change
     * it.
     */
    open fun getDialogHeight(): Int {
        return DisplayUtil.getScreenHeight(requireContext()) / 2
    }

    /**
     * Before showNow creates the dialog, dialog is null and nothing here is changed.
     */
    open fun setupWindow() {
        dialog?.setCancelable(true)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_bottom_dialog)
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
