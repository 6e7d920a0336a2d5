/*
 * Dialog that shows one activity image sized to the screen, opens the activity's scheme on tap,
 * and works with the HomeDialogHelper flags. Closing it clears the showing flag and, if a
 * recommend-room dialog was held back, posts the event to show it. bindData defers filling the
 * image until the dialog is resumed, so it may be called before the view exists. showNow also
 * makes the window transparent, full-screen and centered.
 */
package app.ui.home.fragment

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.login.identity.flags.AnonymousLoginFlags
import app.scheme.SchemeHandler
import app.ui.base.BaseDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.NewUserActivity
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.DensityUtil
import kotlin.math.min

/**
 * 新用户奖励弹窗
 */
class NewUserGiftDialog : BaseDialogFragment() {

    /**
     * Upper bound for the image height: 450 dp converted to pixels.
     */
    private val maxImageHeight = DensityUtil.dp2px(450)

    override fun getLayoutResId() : Int = R.layout.layout_new_user_gift

    override fun initView(savedInstanceState: Bundle?) {
        val closeIv = view!!.findViewById<ImageView>(R.id.iv_close)

        // The pending flag is reset whether or not the event was posted.
        closeIv.setOnSingleClickListener {
            HomeDialogHelper.isNewUserGiftShowing = false
            if (HomeDialogHelper.pendingRecommendRoomDialog) {
                LiveEventBus.get().with("SHOW_RECOMMEND_ROOM_DIALOG").post()
            }
            HomeDialogHelper.pendingRecommendRoomDialog = false
            dismissAllowingStateLoss()
        }
    }

    fun bindData(newUserActivity: NewUserActivity) {
        // Waits until the dialog is resumed, so the view!! calls in showActivity have a view; if
        // the dialog is destroyed first, nothing is shown.
        lifecycleScope.launchWhenResumed {
            showActivity(newUserActivity)
        }
    }

    /**
     * 显示活动图片并设置点击跳转
     */
    private fun showActivity(
        activity: NewUserActivity
    ) {
        // 显示活动图片区域
        val iv = view!!.findViewById<ImageView>(R.id.iv_pic)
        // 加载活动图片
        iv.loadImage(activity.image)

        // 使用宽高比来控制,保持图片的比例不会被拉伸
        val layoutParams = iv.layoutParams
        // Example: on a 1080 px screen at density 3, 66 dp is 198 px, giving 882 px; a 600×800
        // image gives 882/600×800 = 1176 px, which is under the 1350 px cap.
        val fitWidth = DisplayUtil.getScreenWidth(context) - DensityUtil.dp2px(66)
        layoutParams.width = fitWidth
        layoutParams.height = min(
            maxImageHeight,
            ((fitWidth.toFloat() / activity.width) * activity.height).toInt()
        )

        // 设置点击事件
        iv.setOnSingleClickListener {
            // Under anonymous login, taps on the image do nothing.
            if (AnonymousLoginFlags.isEnabled()) {
                return@setOnSingleClickListener
            }

            // A null or empty scheme leaves the dialog open. Unlike the close button, this path
            // leaves pendingRecommendRoomDialog unchanged and posts no event.
            if (!activity.scheme.isNullOrEmpty()) {
                SchemeHandler.dispatchScheme(
                    requireActivity(),
                    Uri.parse(activity.scheme),
                    ""
                )

                HomeDialogHelper.isNewUserGiftShowing = false
                dismissAllowingStateLoss()
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Any exception from showing or styling is swallowed.
        runCatching {
            super.showNow(manager, tag)
            // Styling runs after showNow because the dialog window exists only from then on.
            dialog?.window?.let {
                it.setBackgroundDrawableResource(R.color.transparent)
                dialog!!.window?.setLayout(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                it.decorView.setPadding(0, 0, 0, 0)
                it.setGravity(Gravity.CENTER)
            }
        }
    }
}
