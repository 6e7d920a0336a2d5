/*
 * Base class for centered dialogs. showNow shows the fragment, then setupWindow applies the
 * shape_center_dialog background, zero padding and center gravity. It also writes getDialogWidth
 * and getDialogHeight into the window's attributes object. Failures in either step are printed,
 * not thrown.
 */
package app.ui.base

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.DensityUtil

abstract class CenterDialogFragment : BaseDialogFragment() {
    open fun getDialogHeight(): Int = DisplayUtil.getScreenHeight(requireContext()) / 2
    /**
     * Screen width minus 104 dp. For example, if dp2px(104) returns 312, a 1080 px screen gives
     * 768 px.
     */
    open fun getDialogWidth(): Int = DisplayUtil.getScreenWidth(requireContext()) - DensityUtil.dp2px(104)

    open fun setupWindow() {
        dialog?.setCancelable(true)
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_center_dialog)
            decorView.setPadding(DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0), DensityUtil.dp2px(0))
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.width = getDialogWidth()
            layoutParams.height = getDialogHeight()
            setGravity(Gravity.CENTER)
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
