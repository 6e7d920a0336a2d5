/*
 * Shows a card offering to follow a user or subscribe to a column, slides it up into a host
 * FrameLayout and later slides it back out. A caller fills the card with showFollow or
 * showSubscribe, and each of these starts a ten-second auto-dismiss. The caller attaches the card
 * with showIn, which records the host that dismiss later removes the view from.
 */
package com.valtemex.melody.weiget.ui.detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.Owner
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowDialogView : FrameLayout {

    constructor(context: Context) : super(context) {
        // Each constructor inflates the same layout without a parent and adds its root as a child,
        // so the findViewById calls below search that inflated layout.
        val view = FrameLayout.inflate(context, R.layout.layout_follow_dialog, null)
        addView(view)
    }

    /**
     * Host set by showIn. Once the slide-out ends, dismiss removes the view from it; while it is
     * null the view only fades and slides and is not detached.
     */
    private var container: FrameLayout? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = FrameLayout.inflate(context, R.layout.layout_follow_dialog, null)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = FrameLayout.inflate(context, R.layout.layout_follow_dialog, null)
        addView(view)
    }

    /**
     * Pending auto-dismiss coroutine, kept so that a new countDown or an early dismiss can cancel
     * it.
     */
    private var countDownJob: Job? = null

    // Dismisses the dialog automatically after ten seconds.
    private fun countDown() {
        // Cancelling the previous job first means that calling showFollow or showSubscribe again
        // restarts the full ten seconds.
        countDownJob?.cancel()
        countDownJob = GlobalScope.launch {
            repeat(10) {
                delay(1000)
            }
            // The delays run in GlobalScope, so dismiss, which sets view properties and starts an
            // animator, is switched to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    fun dismiss() {
        // Stops the countdown so that a manual close does not trigger a second dismiss animation
        // later.
        countDownJob?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            // As progress goes from 0 to 1, alpha falls from 1 to 0 and the view moves down by its
            // own height. At 0.5 with a height of 200 px it is at alpha 0.5 and 100 px lower.
            val value = it.animatedValue as Float
            alpha = 1 - value
            translationY = value * height
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                // Removal waits for the animation to end so the slide-out stays visible; the other
                // callbacks do nothing.
                container?.removeView(this@FollowDialogView)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        animator.start()
    }

    fun showFollow(
        owner: Owner,
        callback: () -> Unit,
    ) {
        findViewById<TextView>(R.id.tv_name).text = owner.nickname
        findViewById<TextView>(R.id.tv_desc).text = context.getString(R.string.user_follow_desc)
        findViewById<ImageView>(R.id.iv_avatar).loadAvatar(owner.avatar)
        val tv = findViewById<TextView>(R.id.tv_btn)
        tv.text = context.getString(R.string.follow)
        // Each click runs callback and then switches the button to its unfollow label, a new text
        // colour and the selected state. The listener stays in place, so later clicks run callback
        // again.
        tv.setOnSingleClickListenerWithAnim {
            callback.invoke()
            tv.text = context.getString(R.string.button_unfollow)
            tv.setTextColor(context.resources.getColor(R.color.text_color_black_1E1F20))
            tv.isSelected = true
        }
        // Consumes clicks on the card so they don't reach the views below.
        val cl = findViewById<ConstraintLayout>(R.id.cl_layout_follow)
        cl.setOnSingleClickListener {
        }
        // Starts the auto-dismiss timer as soon as the content is set, whether or not showIn has
        // attached the view.
        countDown()
    }

    fun showSubscribe(column: String, bg: String, callback: () -> Unit) {
        findViewById<TextView>(R.id.tv_name).text = column
        findViewById<TextView>(R.id.tv_desc).text = context.getString(R.string.column_subscribe_desc)
        findViewById<ImageView>(R.id.iv_avatar).loadAvatar(bg)
        val tv = findViewById<TextView>(R.id.tv_btn)
        tv.text = context.getString(R.string.subscribe)
        // Same flow as showFollow but with the subscribe labels; unlike showFollow, it sets no
        // click handler on the card itself.
        tv.setOnSingleClickListenerWithAnim {
            callback.invoke()
            tv.text = context.getString(R.string.subscribed)
            tv.setTextColor(context.resources.getColor(R.color.text_color_black_1E1F20))
            tv.isSelected = true
        }
        countDown()
    }

    fun showIn(viewGroup: FrameLayout) {
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Stored before the view is added so that dismiss can detach it from this host.
        this.container = viewGroup
        // The same dimension sets the bottom, left and right margins, and the top margin stays at
        // zero.
        layoutParams.bottomMargin = context.resources.getDimension(R.dimen.home_padding_edge_28).toInt()
        layoutParams.leftMargin = context.resources.getDimension(R.dimen.home_padding_edge_28).toInt()
        layoutParams.rightMargin = context.resources.getDimension(R.dimen.home_padding_edge_28).toInt()
        viewGroup.addView(this, layoutParams)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            // Mirror of dismiss: over 300 ms alpha rises from 0 to 1 while translationY falls from
            // the full height to 0, so the card slides up into place.
            val value = it.animatedValue as Float
            alpha = value
            translationY = (1 - value) * height
        }
        animator.start()
        // The close icon's listener is set here, so it is bound only once showIn has run.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

}
