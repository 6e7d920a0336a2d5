/*
 * Image tab that stacks a logo image under a pink image in one frame. It cross-fades and scales
 * them as the tab enters or leaves selection. onEnter and onLeave move the scale between 1 and
 * scaleSize and trade the two alphas. onSelected and onDeselected jump straight to the end states.
 * setSize must run before layout, so that onMeasure has real dimensions and the pivot sits at the
 * bottom center.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.valtemex.melody.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * picture 图片指示器
 */

class HomeImageTitleView : FrameLayout, IPagerTitleView, IMeasurablePagerTitleView {

    /**
     * Written only by setSize. Both start at 0, so before that call onMeasure reports only the
     * padding width and zero height.
     */
    var mWidth = 0
    var mHeight = 0
    private val pinkImageView = ImageView(context)
    private val logoImageView = ImageView(context)

    var scaleSize : Float = 1.4f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        val layoutParams: FrameLayout.LayoutParams
        pinkImageView.setImageResource(R.mipmap.with_logo_pink)
        logoImageView.setImageResource(R.mipmap.logo)
        // both images share one LayoutParams instance
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.NO_GRAVITY
        // The logo is added first, so the pink image draws on top of it.
        addView(logoImageView, layoutParams)
        addView(pinkImageView, layoutParams)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        logoImageView.alpha = 1f
        pinkImageView.alpha = 0f
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        scaleX = 1 + ( (scaleSize - 1) * enterPercent)
        scaleY = 1 + ( (scaleSize - 1) * enterPercent)

        // The two alphas always sum to 1. For example, enterPercent 0.25 gives pink 0.25 and logo
        // 0.75, with scale 1.1 at scaleSize 1.4.
        pinkImageView.alpha = 0f + (1 * enterPercent)
        logoImageView.alpha = 1f - enterPercent
    }

    override fun onSelected(index: Int, totalCount: Int) {
        logoImageView.alpha = 0f
        pinkImageView.alpha = 1f
    }

    /**
     * Reverse of onEnter: scale returns to 1 and the logo takes over from the pink image.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        scaleX = scaleSize- ( (scaleSize - 1) * leavePercent)
        scaleY = scaleSize- ( (scaleSize - 1) * leavePercent)

        pinkImageView.alpha = 1f - leavePercent
        logoImageView.alpha = 0f + (1 * leavePercent)
    }

    override fun getContentLeft(): Int {
        // Both horizontal content edges are the view's own edges shifted right by 20dp. An
        // indicator that uses them is therefore moved sideways, not narrowed.
        return left + com.valtemex.melody.utils.DensityUtil.dp2px(20)
    }

    override fun getContentRight(): Int {
        return right + com.valtemex.melody.utils.DensityUtil.dp2px(20)
    }

    override fun getContentTop(): Int {
        return top
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    fun setSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
        // With the pivot at the bottom center, the scaling in onEnter grows the tab upward and
        // outward from its bottom edge.
        pivotX = mWidth / 2f
        pivotY = mHeight.toFloat()

        // The two images hold the same LayoutParams object. These two writes therefore give both
        // images width mWidth and height mHeight.
        pinkImageView.layoutParams.width = mWidth
        logoImageView.layoutParams.height = mHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is reserved at the fully scaled size, for example 30 × 1.4 = 42, leaving room
        // for the enlarged image. The width is mWidth plus padding, without scaling.
        setMeasuredDimension(1 * mWidth + 1 * paddingLeft + 1 * paddingRight, (mHeight * scaleSize).toInt())
    }
}
