/*
 * A ShapeableImageView that can sweep a glowing vertical band across its image from left to right.
 * playShine sets a flag and runs a ValueAnimator whose value is stored in shineProgress,
 * invalidating the view on each frame. While the flag is set, onDraw draws the normal image and
 * then the band over it, using an offscreen copy of the image and a paint with a shadow glow.
 * startAutoShine repeats playShine on a main-thread coroutine until stopAutoShine or detaching
 * from the window cancels it.
 */
package com.valtemex.melody.weiget.ui.detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.utils.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ShineImageView : ShapeableImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mAutoJob: Job? = null
    @JvmField
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Paint for the band; its shader stays null until the first shining frame in onDraw gives it
     * the image snapshot.
     */
    val mShinePaint = Paint(Paint.ANTI_ALIAS_FLAG);
    //扫光颜色
    var shineColor: Int = Color.WHITE;
    //扫光宽度
    var shineWidth = DensityUtil.dp2px(10F)

    //扫光当前位置 0-1F
    private var shineProgress: Float = 0F

    //扫光位图
    private var mShineBitmap: Bitmap? = null

    //扫光位图画布
    private var mShineCanvas: Canvas? = null

    private var shining = false

    init {
        // Color and shadow radius are copied into the paint only here, so assigning shineColor or
        // shineWidth after construction does not change the paint's color or glow radius.
        mShinePaint.color = (shineColor)
        mShinePaint.isFilterBitmap = true
        mShinePaint.shader = null
        // The glow radius equals the band width, so the glow spreads about as far on each side as
        // the band is wide.
        mShinePaint.setShadowLayer(shineWidth, 0F, 0F, Color.WHITE)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Failures here are swallowed so detaching never throws. Setting mShineCanvas to null
        // makes the next shining frame in onDraw allocate a new bitmap.
        runCatching {
            mShineCanvas = null
            mShineBitmap?.recycle()
            mAutoJob?.cancel()
        }
    }

    /**
     * While shining, the view's own drawing is captured into an offscreen bitmap, which then
     * serves as the shader texture for the sweep rectangle, so the band shows the image itself lit
     * by the white shadow.
     */
    override fun onDraw(canvas: Canvas?) {
        if (shining) {
            runCatching {
                // The snapshot bitmap is reallocated when the size changes and redrawn on every
                // shining frame, so a later change of image or size is picked up.
                if (mShineCanvas == null || mShineBitmap?.width != width || mShineBitmap?.height != height) {
                    mShineBitmap?.recycle()
                    mShineBitmap =
                        Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                        );
                    mShineCanvas = Canvas(mShineBitmap!!)
                    //创建扫光画笔
                    mShinePaint.shader =
                        BitmapShader(
                            mShineBitmap!!,
                            Shader.TileMode.REPEAT,
                            Shader.TileMode.CLAMP
                        );
                }
                // super.onDraw paints over whatever the bitmap already holds, so it is cleared
                // first to keep pixels from the previous frame out of the snapshot.
                mShineBitmap!!.eraseColor(Color.TRANSPARENT)
                //将原图绘制到自己额外绘制的画布上
                super.onDraw(mShineCanvas)
                //将原内容绘制到view上面
                super.onDraw(canvas);
                //绘制扫光
                canvas!!.drawRect(
                    paddingLeft + width * shineProgress,
                    paddingTop.toFloat(),
                    paddingLeft + shineWidth + width * shineProgress,
                    height.toFloat(),
                    mShinePaint
                )
            }
        } else {
            super.onDraw(canvas);
        }

    }

    fun startAutoShine(startDelay: Long, loopDelay: Long) {
        // The job runs on the main thread and loops until cancelled; calling this again cancels
        // the earlier loop before replacing mAutoJob.
        mAutoJob?.cancel()
        mAutoJob = CoroutineScope(Dispatchers.Main).launch {
            delay(startDelay)
            while (isActive) {
                playShine()
                delay(loopDelay)
            }
        }
    }

    fun stopAutoShine() {
        mAutoJob?.cancel()
    }


    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Animation length in milliseconds; it is read each time playShine starts an animator.
     */
    var shineSpeed: Long=500

    fun playShine() {
        // The flag stays true until this animator ends or is cancelled, and onDraw only draws the
        // band while it is set.
        shining = true
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener {
            shineProgress = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                shining = false
            }

            override fun onAnimationCancel(p0: Animator) {
                shining = false
            }

            override fun onAnimationStart(p0: Animator) {

            }

        })
        animator.duration = shineSpeed
        animator.start()

    }


    /**
     * Ids are looked up inside this view's own hierarchy through findViewById.
     */
    fun findCachedViewById(resId: Int): View? {
        // only views that were found are cached
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
