/*
 * A picker that shows three avatar cells, fills them from setAvatarsAndNames, and animates the
 * tapped cell up while animating the previously selected cell back down. The click handlers and
 * both animate methods share mSelectedIndex: the handlers call animateDeselected while it still
 * holds the old index, then set the new index and call animateSelected. setAvatarsAndNames posts a
 * click on the middle cell after 300 ms. animateOtherAvatars fades out the two cells that are not
 * selected, then passes the selected image view and its avatar string to a callback. One rotation
 * animator for the selection dot is cancelled on detach and started again on attach.
 */
package com.valtemex.melody.weiget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.anim.AlphaOrderAnim
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import com.valtemex.melody.utils.tracking.TrackingSource
import com.valtemex.melody.utils.tracking.TrackingType
import com.valtemex.melody.utils.DensityUtil

class AvatarSelectView : FrameLayout {
    /**
     * Copies of the last lists given to setAvatarsAndNames, indexed by cell position.
     */
    private val avatars = mutableListOf<String>()
    private val names = mutableListOf<String>()

    /**
     * Filled in cell order 1, 2, 3, so views[i] is the cell that mSelectedIndex == i refers to.
     */
    private val views = mutableListOf<View>()
    /**
     * -1 means no selection yet, and 0..2 select a cell. Writing this from outside moves the
     * selection without running any animation.
     */
    var mSelectedIndex = -1

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.view_avatar_select, this)
        views.add(findViewById(R.id.cl_avatar_1))
        views.add(findViewById(R.id.cl_avatar_2))
        views.add(findViewById(R.id.cl_avatar_3))
        // A tap on the cell that is already selected does nothing. trackAvatarClick runs before
        // trackingEnabled is set, so the first selection sends no event. headChooseTimes still
        // counts that first selection.
        findViewById<View>(R.id.cl_avatar_1).setOnSingleClickListener {
            if (mSelectedIndex != 0) {
                animateDeselected()
                mSelectedIndex = 0
                animateSelected()
                trackAvatarClick(mFromString)
                trackingEnabled = true
                headChooseTimes++
            }
        }
        findViewById<View>(R.id.cl_avatar_2).setOnSingleClickListener {
            if (mSelectedIndex != 1) {
                animateDeselected()
                mSelectedIndex = 1
                animateSelected()
                trackAvatarClick(mFromString)
                trackingEnabled = true
                headChooseTimes++
            }
        }
        findViewById<View>(R.id.cl_avatar_3).setOnSingleClickListener {
            if (mSelectedIndex != 2) {
                animateDeselected()
                mSelectedIndex = 2
                animateSelected()
                trackAvatarClick(mFromString)
                trackingEnabled = true
                headChooseTimes++
            }
        }
    }

    /**
     * Grows the cell at mSelectedIndex over 400 ms with deceleration. Any index other than 0 or 1
     * lands on the third cell, so the index must be set before this is called.
     */
    private fun animateSelected() {
        val layout = when (mSelectedIndex) {
            0 -> findViewById<View>(R.id.cl_avatar_1)
            1 -> findViewById<View>(R.id.cl_avatar_2)
            else -> findViewById<View>(R.id.cl_avatar_3)
        }
        val ivDot = layout.findViewById<ImageView>(R.id.iv_dot)

        startDotRotation(ivDot)

        // animateDeselected uses these same factors (4/3 for the avatar, 41/30 for the border, 5/3
        // for the background) in reverse. If one side changes, the other must change with it, or
        // the cell will not return to scale 1.
        val scaleAnim1 = ObjectAnimator.ofFloat(layout.findViewById<ImageView>(R.id.iv_avatar), "scaleX", 1f, 4 / 3f)
        val scaleAnim1v = ObjectAnimator.ofFloat(layout.findViewById<ImageView>(R.id.iv_avatar), "scaleY", 1f, 4 / 3f)
        val scaleAnim2 = ObjectAnimator.ofFloat(layout.findViewById<View>(R.id.v_boarder), "scaleX", 1f, 41 / 30f)
        val scaleAnim2v = ObjectAnimator.ofFloat(layout.findViewById<View>(R.id.v_boarder), "scaleY", 1f, 41 / 30f)
        val scaleAnim3 = ObjectAnimator.ofFloat(layout.findViewById<FrameLayout>(R.id.v_bg), "scaleX", 1f, 5 / 3f)
        val scaleAnim3v = ObjectAnimator.ofFloat(layout.findViewById<FrameLayout>(R.id.v_bg), "scaleY", 1f, 5 / 3f)
        // Moves the name 20 dp down, away from the enlarged avatar.
        val moveAnim = ObjectAnimator.ofFloat(layout.findViewById<TextView>(R.id.tv_user_name), "translationY", 0f,
            DensityUtil.dp(20f)
        )
        // Animates the name from 10 to 14 through TextView.setTextSize(float), so the values are
        // in sp.
        val textAnim = ObjectAnimator.ofFloat(layout.findViewById<TextView>(R.id.tv_user_name), "textSize", 10f, 14f)
        AnimatorSet().apply {
            playTogether(scaleAnim1, scaleAnim1v, scaleAnim2, scaleAnim2v, scaleAnim3, scaleAnim3v, textAnim, moveAnim)
            interpolator = DecelerateInterpolator()
            duration = 400
            // The listener sits on textAnim rather than the set. Every child shares the 400 ms
            // duration, so the dot appears when the whole grow animation ends.
            textAnim.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    layout.findViewById<ImageView>(R.id.iv_dot).visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.start()
    }

    /**
     * Returns early while nothing is selected (-1), so the very first selection only animates a
     * cell up.
     */
    private fun animateDeselected() {
        val layout = when (mSelectedIndex) {
            0 -> findViewById<View>(R.id.cl_avatar_1)
            1 -> findViewById<View>(R.id.cl_avatar_2)
            2 -> findViewById<View>(R.id.cl_avatar_3)
            else -> return
        }
        val scaleAnim1 = ObjectAnimator.ofFloat(layout.findViewById<ImageView>(R.id.iv_avatar), "scaleX", 4 / 3f, 1f)
        val scaleAnim1v = ObjectAnimator.ofFloat(layout.findViewById<ImageView>(R.id.iv_avatar), "scaleY", 4 / 3f, 1f)
        val scaleAnim2 = ObjectAnimator.ofFloat(layout.findViewById<View>(R.id.v_boarder), "scaleX", 41 / 30f, 1f)
        val scaleAnim2v = ObjectAnimator.ofFloat(layout.findViewById<View>(R.id.v_boarder), "scaleY", 41 / 30f, 1f)
        val scaleAnim3 = ObjectAnimator.ofFloat(layout.findViewById<FrameLayout>(R.id.v_bg), "scaleX", 5 / 3f, 1f)
        val scaleAnim3v = ObjectAnimator.ofFloat(layout.findViewById<FrameLayout>(R.id.v_bg), "scaleY", 5 / 3f, 1f)
        val moveAnim = ObjectAnimator.ofFloat(layout.findViewById<TextView>(R.id.tv_user_name), "translationY", DensityUtil.dp(20f), 0f)
        val textAnim = ObjectAnimator.ofFloat(layout.findViewById<TextView>(R.id.tv_user_name), "textSize", 14f, 10f)
        AnimatorSet().apply {
            playTogether(scaleAnim1, scaleAnim1v, scaleAnim2, scaleAnim2v, scaleAnim3, scaleAnim3v, textAnim, moveAnim)
            interpolator = DecelerateInterpolator()
            duration = 400
            textAnim.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    layout.findViewById<ImageView>(R.id.iv_dot).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.start()
    }

    /**
     * Only one rotation exists at a time, and it belongs to the most recently selected dot.
     */
    private var dotRotation: ObjectAnimator? = null

    private fun startDotRotation(ivDot: ImageView) {
        // Pivot values are in pixels relative to the dot's own bounds. For example, with a 34 dp
        // vertical pivot, the dot swings around a point 34 dp below its top edge.
        ivDot.pivotX = DensityUtil.dp(4f)
        ivDot.pivotY = DensityUtil.dp(34f)
        // Cancels the earlier rotation, so two animators never drive the rotation at the same
        // time.
        dotRotation?.cancel()
        dotRotation = ObjectAnimator.ofFloat(ivDot, "rotation", 0f, 360f).apply {
            // Each call replaces the previous endless 10-second rotation. After deselection the
            // dot is only hidden.
            repeatCount = ObjectAnimator.INFINITE
            duration = 10000L
            interpolator = LinearInterpolator()
        }
        dotRotation?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the last rotation again from 0°, after onDetachedFromWindow cancelled it.
        dotRotation?.start()
    }

    override fun onDetachedFromWindow() {
        dotRotation?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Stays false until the first selection handler has run. After that, every new selection is
     * tracked.
     */
    private var trackingEnabled = false
    private fun trackAvatarClick(fromString: String) {
        if (trackingEnabled) {
            TrackingHelper.event(TrackingEvent.CLICK_PIC_IN_AVATAR_PAGE)
                .with(TrackingType.UM)
                .addParams(TrackingKey.SOURCE, fromString)
                .track()
        }
    }

    /**
     * INVISIBLE keeps the space for each name, so the cells do not shift.
     */
    fun hideUserNames() {
        findViewById<View>(R.id.cl_avatar_1).findViewById<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
        findViewById<View>(R.id.cl_avatar_2).findViewById<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
        findViewById<View>(R.id.cl_avatar_3).findViewById<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
    }

    /**
     * Does nothing, and never calls onFinish, when no cell is selected.
     */
    fun animateOtherAvatars(onFinish: (avatarView: ImageView, avatar: String) -> Unit) {
        if (mSelectedIndex == -1) return
        // views always holds three cells, so others holds exactly the two cells that are not
        // selected.
        val others = views.filterIndexed { index, _ -> index != mSelectedIndex }
        AlphaOrderAnim().bindViews(others[0], others[1])
            .isDoShowAnim(false)
            .duration(500L)
            .onEnd {
                // Reads avatars[mSelectedIndex], so avatars must have an entry at that index, as
                // it does after setAvatarsAndNames has been given three avatars.
                onFinish(
                    views[mSelectedIndex].findViewById(R.id.iv_avatar),
                    avatars[mSelectedIndex]
                )
            }
            .doAlphaAnim()
    }

    /**
     * 设置头像和用户名
     */
    fun setAvatarsAndNames(avatars: List<String>, names: List<String>) {
        // Both lists are stored even when their sizes do not match, but the cells are only updated
        // when the check below passes.
        this.avatars.clear()
        this.names.clear()
        this.avatars.addAll(avatars)
        this.names.addAll(names)
        // Fills the cells only when exactly three avatars and three names are given. Any other
        // size leaves the cells unchanged and schedules no click.
        if (this.avatars.size == this.names.size && this.avatars.size == 3) {
            for (i in this.avatars.indices) {
                val view = views[i].findViewById<ImageView>(R.id.iv_avatar)
                view.loadAvatar(this.avatars[i])
                views[i].findViewById<TextView>(R.id.tv_user_name).text = this.names[i]
            }
            // After 300 ms, clicks the middle cell. If it is not already selected, it becomes
            // selected and grows.
            views[1].postDelayed({
                views[1].performClick()
            }, 300)
        }
    }

    /**
     * Sent as the SOURCE parameter of each tracked click, so it must be set before the user starts
     * choosing.
     */
    var mFromString = TrackingSource.UNKNOWN
    fun setSource(source: String) {
        mFromString = source
    }

    /**
     * Increases by one for each change of selection, including the first and the posted click.
     * Nothing in this class resets it.
     */
    var headChooseTimes = 0
}
