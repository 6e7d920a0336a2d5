/*
 * Plays a like burst: each emit builds a FrameGroup of four ImageFrames, one for each flower
 * bitmap in shuffled order, each with its own random delay, tilt, scale and horizontal end point.
 * One decelerating animator per group writes its elapsed value into pivotX and invalidates the
 * view. onDraw turns that value into a progress for each frame, moving the bitmap from the start
 * point toward its end x while it rises by up to jumpHeight, grows and fades. A group is removed
 * from tasks when its animator ends. Every constructor also loads the four bitmaps and parses the
 * d attribute of the svg_like.svg asset into path.
 */
package com.valtemex.melody.weiget.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.graphics.PathParser
import androidx.core.graphics.drawable.DrawableCompat
import app.anim.model.DirectionMode
import app.anim.model.FrameGroup
import app.anim.model.ImageFrame
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import kotlin.math.abs
import kotlin.random.Random
import java.io.InputStream
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.NodeList

class LikeAnimatorView : View {

    /**
     * Animator length in milliseconds for each group.
     */
    var duration: Long = 3000L
    /**
     * LEFT sends every frame leftward by up to the full area width; any other mode sends it left
     * or right, by up to half that width, following the sign of its rotation.
     */
    var direction: DirectionMode = DirectionMode.LEFT
    /**
     * Default horizontal spread that emit passes to emitWithParams.
     */
    var endArea: Int = DisplayUtil.getScreenWidth(context)
    /**
     * How far a frame rises at progress 1; the integer division runs first, so a 1920-pixel screen
     * gives 1920 / 4 × 3 = 1440.
     */
    var jumpHeight: Int = DisplayUtil.getScreenHeight(context) / 4 * 3

    private var path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG) // 画笔消锯齿
    /**
     * False until the first emit; onDraw draws nothing before that.
     */
    private var animating = false

    private val bitmaps: ArrayList<Bitmap> = ArrayList()
    /**
     * Groups still animating; each is added by emitWithParams and removed by its animator's end
     * listener.
     */
    private var tasks: ArrayList<FrameGroup> = ArrayList()

    constructor(context: Context?) : super(context) {
        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }
        // The //@* query selects every attribute in the SVG, and the text of each one named d is
        // parsed into path, so with several the last one wins; a missing or malformed asset throws
        // here, during construction.
        val inputStream: InputStream = this.context.resources.assets.open("svg_like.svg")
        val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        val builder: DocumentBuilder = factory.newDocumentBuilder()
        val docum: Document = builder.parse(inputStream)
        val xpath = XPathFactory.newInstance().newXPath()
        val nodes = xpath.compile("//@*").evaluate(docum, XPathConstants.NODESET) as NodeList
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node.nodeName == "d") {
                path = PathParser.createPathFromPathData(node.textContent)
            }
        }

        // Dithering and bitmap filtering smooth the bitmaps, which are drawn scaled down.
        paint.isDither = true
        paint.isFilterBitmap = true

    }

    /**
     * Same setup as the one-argument constructor: four bitmaps, the path from the SVG asset, and
     * the paint flags.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }

        val inputStream: InputStream = this.context.resources.assets.open("svg_like.svg")
        val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        val builder: DocumentBuilder = factory.newDocumentBuilder()
        val docum: Document = builder.parse(inputStream)
        val xpath = XPathFactory.newInstance().newXPath()
        val nodes = xpath.compile("//@*").evaluate(docum, XPathConstants.NODESET) as NodeList
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node.nodeName == "d") {
                path = PathParser.createPathFromPathData(node.textContent)
            }
        }

        paint.isDither = true
        paint.isFilterBitmap = true
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute passed to View.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bitmaps.apply {
            add(loadBitmap(R.drawable.ic_blue_flower))
            add(loadBitmap(R.drawable.ic_green_flower))
            add(loadBitmap(R.drawable.ic_pink_flower))
            add(loadBitmap(R.drawable.ic_yellow_flower))
        }

        val inputStream: InputStream = this.context.resources.assets.open("svg_like.svg")
        val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
        val builder: DocumentBuilder = factory.newDocumentBuilder()

        val docum: Document = builder.parse(inputStream)

        val xpath = XPathFactory.newInstance().newXPath()
        val nodes = xpath.compile("//@*").evaluate(docum, XPathConstants.NODESET) as NodeList

        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node.nodeName == "d") {
                path = PathParser.createPathFromPathData(node.textContent)
            }
        }

        paint.isDither = true
        paint.isFilterBitmap = true
    }

    /**
     * Places the bitmap's top-left corner at (x, y) and scales it from 0.1 at progress 0 to 0.3 at
     * progress 1, so it grows to the right and downward from that point.
     */
    private fun drawFrame(canvas: Canvas, progress: Float, image: Bitmap?, matrix: Matrix, x: Float, y: Float) {
        if (image == null) return

        // Opacity falls linearly with progress: 0 gives 255, 0.5 gives 127, and 1 gives 0.
        paint.alpha = ((1 - progress) * 255).toInt()

        // save and restore bracket the translate and scale, so they do not carry over to the next
        // frame drawn on this canvas.
        canvas.save()

        canvas.translate(x, y)

        val path = Path()

        this.path.transform(matrix, path)
        val scale = 0.1f + 0.2f * progress
        canvas.scale(scale, scale)

        // The canvas is already translated to (x, y), so the bitmap is drawn at its origin.
        canvas.drawBitmap(image, 0f, 0f, paint)

        canvas.restore()

    }

    /**
     * The value runs to 1.5 rather than 1 because onDraw subtracts a delay of i × depth, below 0.3
     * for i ≤ 3, before clamping; ending at 1.5 lets every frame reach progress 1 and fade out
     * fully before the group is removed. DecelerateInterpolator(2f) makes the burst fast at first
     * and slow near the end.
     */
    private fun startAnimation(task: FrameGroup) {
        val animator = ValueAnimator.ofFloat(0f, 1.5f)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator(2f)
        animator.addUpdateListener {
            task.pivotX = it.animatedValue as Float
            postInvalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                tasks.remove(task)
            }
        })
        animator.start()
    }

    /**
     * Renders a drawable resource into a bitmap of its intrinsic size; the drawable must report a
     * positive width and height, or createBitmap throws.
     */
    @SuppressLint("RestrictedApi")
    fun loadBitmap(resource: Int): Bitmap {

        var drawable: Drawable = AppCompatDrawableManager.get()
                .getDrawable(MainApplication.getInstance(), resource)

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate()
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Emits at (x, y) in this view's coordinates, spreading the frames across endArea.
     */
    fun emit(x: Float, y: Float) {
        emitWithParams(x, y, endArea)
    }

    /**
     * bitmaps must hold at least four entries, because frame i takes bitmaps[i]; shuffling first
     * gives each emit a different order of the flowers.
     */
    fun emitWithParams(x: Float, y: Float, areaWidth: Int) {
        animating = true
        bitmaps.shuffle()
        val random = Random
        val frames = ArrayList<ImageFrame>().apply {
            for (i in 0..3) {
                add(ImageFrame().apply {
                    // Start delay in [0, 0.1), multiplied by the frame index and subtracted from
                    // the group's value in onDraw.
                    depth = abs(random.nextFloat() * 0.1f)
                    // Tilt in [-15, 15).
                    rotation = (random.nextFloat() - 0.5f) * 30
                    // opacity holds the frame's horizontal end point: for LEFT it is x minus up to
                    // areaWidth (x = 500, random 0.4, areaWidth 1000 gives 100); otherwise it lies
                    // up to areaWidth / 2 away, on the side that matches the sign of rotation.
                    opacity = x + (if (direction == DirectionMode.LEFT) {
                        -abs(random.nextFloat()) * areaWidth
                    } else {
                        if (rotation > 0) {
                            abs(random.nextFloat()) * areaWidth / 2
                        } else {
                            -abs(random.nextFloat()) * areaWidth / 2
                        }

                    })
                    // Scale in [0.5, 1].
                    scale = abs(random.nextFloat() - 0.5f) + 0.5f
                    bitmap = bitmaps[i]
                    buildMatrix()
                })
            }
        }
        // The group keeps the start x in pivotY and the start y in radius, while pivotX is left
        // for startAnimation to drive.
        val task = FrameGroup().apply {
            pivotY = x
            radius = y
            this.frames = frames
        }
        tasks.add(task)
        startAnimation(task)
    }

    fun emitFrom(at: View) {
        // Emits from the given view's position relative to this view's, both in parent
        // coordinates.
        emit(at.x - x, at.y - y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animating) {
            for (task in tasks) {
                // Exactly four frames are read because emitWithParams always builds four.
                for (i in 0..3) {
                    // each frame starts later by its own delay, clamped to [0, 1]
                    val progress = (task.pivotX - i * task.frames[i].depth)
                            .coerceAtLeast(0f).coerceAtMost(1f)
                    // x moves linearly from the start x to the frame's end x, and y rises by
                    // progress × jumpHeight; for example, start (500, 1000), end x 100, jumpHeight
                    // 1440 and progress 0.25 give (400, 640).
                    drawFrame(canvas,
                            progress,
                            task.frames[i].bitmap,
                            task.frames[i].matrix!!,
                            (task.frames[i].opacity - task.pivotY) * progress + task.pivotY,
                            task.radius - progress * jumpHeight)
                }

            }

        }

    }

    companion object {
        val TAG: String = LikeAnimatorView::class.java.simpleName
    }

}
