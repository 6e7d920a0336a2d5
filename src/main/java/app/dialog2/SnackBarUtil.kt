/*
 * Shows banners at the top of the current BaseActivity, either a plain text message or a message
 * with confirm and cancel buttons. Requests are pushed onto snackStack. displaySnack pops one,
 * inflates its view into the activity's base_root FrameLayout and slides it down. It then starts a
 * coroutine on the activity's lifecycleScope that, after snack.time, slides the banner up, removes
 * it and displays the next pending Snack. currentView and snackJob track the one banner on screen,
 * so button taps or a new request can stop its timer and take it down early.
 */
package app.dialog2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.StatusBarCompat
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.DensityUtil
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The object holds currentView, a View tied to an activity, in a static field, so the removal
 * paths must clear it.
 */
@SuppressLint("StaticFieldLeak")
object SnackBarUtil {

    /**
     * Snacks waiting to be shown. Because entries are pushed and popped, the most recently added
     * pending Snack is the next one displayed.
     */
    private val snackStack = Stack<Snack>()
    /**
     * Set false when the pending stack is empty after a banner leaves, or when an out animation is
     * cancelled.
     */
    private var isAnimating = false
    /**
     * Compared by identity in every removal callback, so a late callback for an older view never
     * clears the reference to a newer banner.
     */
    private var currentView: View? = null
    /**
     * Auto-dismiss timer for currentView. It is cancelled before a banner is taken down early, so
     * the delayed removal never runs on a view that is already gone.
     */
    private var snackJob:Job?=null

    /**
     * Slides the view up by DensityUtil.dp(44f+56f+52f) over 300 ms, then runs onEnd. A null view
     * returns at once without calling onEnd, so the caller's cleanup is skipped.
     */
    private fun animateOut(view: View?, onEnd: () -> Unit) {
        if (view == null) return
        ObjectAnimator.ofFloat(view, "translationY", 0f, -DensityUtil.dp(44f+56f+52f)).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Mirrors animateOut: it starts at the same upward offset and returns to 0, so a newly added
     * view drops in from above.
     */
    private fun slideIn(view: View) {
        ObjectAnimator.ofFloat(view, "translationY", -DensityUtil.dp(44f+56f+52f), 0f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * The action banner fills the width at the top edge; it clears the status bar through extra
     * padding, not a margin.
     */
    private fun createActionLayoutParams() = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.TOP
    }

    /**
     * The text banner sits 60 dp below the top edge with 16 dp side margins.
     */
    private fun createTextLayoutParams() = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = DensityUtil.dp(60)
        leftMargin = DensityUtil.dp(16)
        rightMargin = DensityUtil.dp(16)
        gravity = Gravity.TOP
    }

    /**
     * Uses the top activity on ActivityStackManager's stack. If that activity is finishing, it is
     * removed and the next one is tried, one step only. If neither is a BaseActivity, the method
     * returns and the already popped snack is dropped.
     */
    private fun displaySnack(snack: Snack) {
        var activity = ActivityStackManager.getActivityStack()?.peek() as? BaseActivity?:return
        if (activity.isFinishing){
            ActivityStackManager.getActivityStack()?.remove(activity)
            activity = ActivityStackManager.getActivityStack()?.peek() as? BaseActivity?:return
        }
        // DialogStyle.TEXT gets the plain view; every other style gets the button layout.
        val view = when (snack.snackType) {
            DialogStyle.TEXT -> {
                createTextView(snack.text, snack.showIcon, snack.negative,activity)
            }
            else ->{
                createActionView(snack,activity)
            }
        }
        // Set before the view is added, so show and enqueueSnack see that a banner is on screen.
        currentView = view
        //添加这个view
        activity.findViewById<FrameLayout>(R.id.base_root)
            .addView(view)
        //使用下拉动画显示这个view
        slideIn(view)
        //snack.time后移除这个view,并显示下一个view
        snackJob = activity.lifecycleScope.launch {
            // If snackJob is cancelled during the delay, the coroutine ends here, so neither
            // animateOut nor the reset below runs.
            delay(snack.time)
            animateOut(view) {
                activity.findViewById<FrameLayout>(R.id.base_root).removeView(view)
                if (currentView === view) currentView = null
                // Chains the pending snacks, so queued banners appear one after another.
                if (snackStack.isEmpty()) isAnimating = false else displaySnack(snackStack.pop())
            }
            // Runs as soon as the out animation starts, not when it ends. For example, with time
            // 2000 the job is cleared at about 2000 ms and the view is removed about 300 ms later.
            snackJob = null
        }
    }

    /**
     * Drops only pending snacks of the given type; the banner on screen stays. Matches are
     * collected first, because removing from the Stack while iterating over it would throw.
     */
    fun dismissByType(type:DialogStyle){
        val list = mutableListOf<Snack>()
        for (snack in snackStack){
            if (snack.snackType==type){
                list.add(snack)
            }
        }
        snackStack.removeAll(list)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun createActionView(snack: Snack, activity:BaseActivity): View {
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(activity)
        val actionView =
            LayoutInflater.from(activity).inflate(R.layout.layout_snack_btn, null)
        actionView.setPadding(actionView.paddingLeft,actionView.paddingTop+statusBarHeight,actionView.paddingRight,actionView.paddingBottom)
        if (snack.negative)  (actionView.findViewById<ImageView>(R.id.iv_alert)).visibility = View.VISIBLE
        (actionView.findViewById<TextView>(R.id.tv_snack)).text = snack.text
        (actionView.findViewById<TextView>(R.id.tv_confirm)).text = snack.confirmText
        (actionView.findViewById<TextView>(R.id.tv_cancel)).text = snack.cancelText
        (actionView.findViewById<TextView>(R.id.tv_confirm)).setOnSingleClickListener {
            // The action runs first. The timer is cancelled only if this banner is still the
            // current one. The banner then slides out and hands over to the next pending snack.
            snack.confirmAction()
            if (currentView === actionView) snackJob?.cancel()
            animateOut(actionView) {
                // Removes a Runnable only if one is stored as the view's tag; otherwise the safe
                // cast gives null.
                actionView.removeCallbacks(actionView.tag as? Runnable)
                activity.findViewById<FrameLayout>(R.id.base_root)
                    .removeView(actionView)
                if (currentView === actionView) currentView = null
                if (snackStack.isEmpty()) isAnimating = false else displaySnack(snackStack.pop())
            }
        }
        (actionView.findViewById<TextView>(R.id.tv_cancel)).setOnSingleClickListener {
            // Same sequence as confirm, running cancelAction instead.
            snack.cancelAction()
            if (currentView === actionView) snackJob?.cancel()
            animateOut(actionView) {
                actionView.removeCallbacks(actionView.tag as? Runnable)
                activity.findViewById<FrameLayout>(R.id.base_root)
                    .removeView(actionView)
                if (currentView === actionView) currentView = null
                if (snackStack.isEmpty()) isAnimating = false else displaySnack(snackStack.pop())
            }
        }
        actionView.layoutParams = createActionLayoutParams()
        return actionView
    }

    @SuppressLint("InflateParams")
    fun createTextView(text: CharSequence, showIcon: Boolean, negative: Boolean, activity: Context): View {
        //文字布局
        val textView =
            LayoutInflater.from(activity).inflate(R.layout.layout_snack_text, null)
        textView.setPadding(textView.paddingLeft,textView.paddingTop,textView.paddingRight,textView.paddingBottom)
        // When showIcon is false, the icon is hidden whatever negative is. When it is shown,
        // negative picks the alert image and otherwise the checked image.
        if (!showIcon) {
            textView.findViewById<LinearLayout>(R.id.root).findViewById<ImageView>(R.id.iv_alert).visibility = View.GONE
        } else {
            textView.findViewById<LinearLayout>(R.id.root).findViewById<ImageView>(R.id.iv_alert).visibility = View.VISIBLE
            if (negative) textView.findViewById<LinearLayout>(R.id.root).findViewById<ImageView>(R.id.iv_alert).setImageResource(R.mipmap.icon_alert) else textView.findViewById<LinearLayout>(R.id.root).findViewById<ImageView>(R.id.iv_alert).setImageResource(R.mipmap.ic_checked)
        }
        (textView.findViewById<TextView>(R.id.tv_snack)).text = text
        textView.layoutParams = createTextLayoutParams()
        return textView
    }


    /**
     * If nothing is on screen, the snack just pushed is popped and shown at once. Otherwise the
     * current banner is animated out, and the newest pending snack is displayed after it leaves.
     */
    fun enqueueSnack(snack: Snack) {
        snackStack.push(snack)
        if (currentView == null) {
            displaySnack(snackStack.pop())
        }else {
            snackJob?.cancel()
            val oldView = currentView!!
            animateOut(oldView) {
                (oldView.parent as? ViewGroup)?.removeView(oldView)
                if (snackStack.isNotEmpty())
                    displaySnack(snackStack.pop())
            }
        }
    }

    /**
     * Unlike enqueueSnack, this removes the current banner at once with no animation. It wraps
     * display in runCatching, so a failure is printed instead of thrown.
     */
    fun show(
        snackType: DialogStyle = DialogStyle.TEXT,
        text: CharSequence,
        negative: Boolean,
        showIcon: Boolean,
        time: Long = 2000
    ) {
        snackStack.push(Snack(text, snackType, time, negative, showIcon))
        if (currentView == null) {
            runCatching {
                displaySnack(snackStack.pop())
            }.onFailure { (it as java.lang.Throwable).printStackTrace() }
        } else {
            snackJob?.cancel()
            // The view is removed from whichever activity is now on top; if there is none,
            // currentView stays attached.
            val activity = ActivityStackManager.getActivityStack()?.peek() as? BaseActivity
            activity?.findViewById<FrameLayout>(R.id.base_root)?.removeView(currentView)
            runCatching {
                displaySnack(snackStack.pop())
            }.onFailure { (it as java.lang.Throwable).printStackTrace() }
        }
    }

    /**
     * Equality covers only the constructor properties; the button texts and callbacks are set
     * after construction, default to empty text and no-op actions, and are read only by action
     * banners.
     */
    data class Snack(
        val text: CharSequence,
        val snackType: DialogStyle,
        val time: Long,
        val negative: Boolean = false,
        val showIcon: Boolean = false,
    ) {
        var confirmText:CharSequence = ""
        var cancelText:CharSequence =""
        var confirmAction:()->Unit = {}
        var cancelAction:()->Unit = {}
    }
}
