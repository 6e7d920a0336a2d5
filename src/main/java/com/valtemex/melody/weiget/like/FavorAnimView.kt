/*
 * Plays a flower burst: each emit call creates a TrackState whose PathState starts at the given
 * point and holds one of the four flower bitmaps, picked at random. It then runs a two-second
 * linear animator for that track. The animator writes progress into the track and invalidates the
 * view, and onDraw places every live track's bitmap along its path at that progress, growing it
 * and fading it near the end. Tracks leave the shared tasks list when their animator ends. Bitmaps
 * are recycled on detach and reloaded on the next attach, so emit must only be called while the
 * view is attached.
 */
package com.valtemex.melody.weiget.like

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PathMeasure
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.graphics.drawable.DrawableCompat
import app.anim.model.PathState
import app.anim.model.TrackState
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import kotlin.random.Random

class FavorAnimView : View {

    /**
     * Read-only views of the screen size, captured when the view is constructed.
     */
    val screenX get() = screenWidth
    val screenY get() = screenHeight

    private val screenWidth = DisplayUtil.getScreenWidth(context)
    private val screenHeight = DisplayUtil.getScreenHeight(context)

    /**
     * One third of the screen height, for example 640 on a 1920-pixel-tall screen; emit passes it
     * on to emitWithParams.
     */
    private var travelHeight: Float = screenHeight * (1.0f / 3.0f)

    /**
     * Default origin and scale that emit forwards to emitWithParams; nothing in this class changes
     * them from zero.
     */
    private var originX = 0.0f
    private var originY = 0.0f
    private var originScale = 0.0f

    private val duration = 2000L
    /**
     * Stays false until the first emit, so onDraw draws nothing before then.
     */
    private var animating = false

    /**
     * The four flower bitmaps that emitWithParams picks from; the list is empty between a detach
     * and the next attach.
     */
    private val bitmaps: ArrayList<Bitmap> = ArrayList()
    /**
     * Tracks currently animating; each is added by emitWithParams, removed when its animator ends,
     * and drawn by onDraw.
     */
    private val tasks: ArrayList<TrackState> = ArrayList()

    constructor(context: Context) : super(context) {
        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }
    }

    /**
     * Frees each bitmap's pixel memory and empties the list; a recycled bitmap can no longer be
     * drawn.
     */
    private fun recycleBitmaps(){
        for (bitmap in bitmaps){
            bitmap.recycle()
        }
        bitmaps.clear()
    }

    private fun reloadBitmaps(){

        // Recycling first keeps the previous bitmaps from being left alive when the list is
        // refilled.
        recycleBitmaps()

        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }

    }

    /**
     * The animator's 0 to 1 value becomes the track's progress, and postInvalidate requests a
     * redraw on each frame so onDraw moves the bitmap along its path.
     */
    private fun startAnimation(task: TrackState) {

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            task.progress = it.animatedValue as Float
            postInvalidate()
        }

        // The track is removed when its animation ends, so finished tracks are no longer drawn.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                tasks.remove(task)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })

        animator.start()
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size;
     * Bitmap.createBitmap throws if that width or height is not positive.
     */
    @SuppressLint("RestrictedApi")
    fun loadBitmap(resource: Int): Bitmap {

        var drawable: Drawable = AppCompatDrawableManager.get()
                .getDrawable(MainApplication.getInstance(), resource)

        // Below Lollipop the drawable is wrapped for compatibility and mutated, so drawing it does
        // not change state shared with other instances.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate()
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Bounds must cover the whole bitmap, because a drawable's default bounds are empty and it
        // would draw nothing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Emits at (x, y) with the view's default origin, scale and travel height.
     */
    fun emit(x: Float, y: Float) {
        emitWithParams(x, y, originX, originY, originScale, travelHeight)
    }

    /**
     * The new track's path starts at (x, y) and is built by drawCurve; the random index lies in 0
     * until bitmaps.size, so nextInt throws if the list is empty, as it is after detach.
     */
    fun emitWithParams(x: Float, y: Float, originX: Float, originY: Float, originScale: Float, travelHeight: Float) {

        animating = true

        val track = TrackState()
        with(track) {
            pathState = PathState().apply {
                startX = x
                startY = y
                drawCurve()
                bitmap = bitmaps[Random.nextInt(bitmaps.size)]
            }
        }
        tasks.add(track)
        startAnimation(track)

    }

    /**
     * Restores the bitmaps recycled by a previous detach; on the first attach the constructor has
     * already filled the list, so nothing is reloaded.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bitmaps.isEmpty()) {
            reloadBitmaps()
        }
    }

    /**
     * Tasks are cleared before recycling, so onDraw never reaches a track that holds a recycled
     * bitmap.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tasks.clear()
        recycleBitmaps()
    }

    override fun onDraw(canvas: Canvas?) {

        super.onDraw(canvas)

        if (animating) {
            for (track in tasks) {
                val progress = track.progress
                val pathState = track.pathState
                pathState.apply {
                    // Fills the matrix with the position and tangent rotation at progress × path
                    // length, so the bitmap turns to follow the curve.
                    pathMeasure.getMatrix(pathMeasure.length * progress, matrix, PathMeasure.POSITION_MATRIX_FLAG
                            or PathMeasure.TANGENT_MATRIX_FLAG)
                    // Shifting by half the bitmap's size centres it on the path point instead of
                    // hanging it from its top-left corner.
                    matrix.preTranslate(-bitmap!!.width / 2.0f, -bitmap!!.height / 2.0f)
                    // Scale eases out from 0.3 to 1.5 as 0.3 + 1.2 × (1 − (1 − p)²); for example,
                    // p = 0.5 gives 0.3 + 1.2 × 0.75 = 1.2.
                    matrix.preScale(((0.3 + (1.2 * (1 - (1 - progress)*(1 - progress)))).toFloat()),
                            ((0.3 + (1.2 * (1 - (1 - progress)*(1 - progress)))).toFloat()))
                    // Fully opaque for the first 70% of progress, then fades linearly to 0; for
                    // example, p = 0.85 gives 0.15 / 0.3 × 255 = 127.
                    paint.alpha = if (progress > 0.7) {
                        ((1 - progress) / 0.3 * 255).toInt()
                    } else {
                        255
                    }
                    canvas!!.drawBitmap(bitmap!!, matrix, paint)
                }
            }
        }

    }

}
