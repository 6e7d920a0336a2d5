/*
 * Prints a string glyph by glyph: each glyph fades in and grows from nothing to full size, and the
 * whole view can then shrink and slide toward a target point. setText and the size setter lay the
 * string out into AnimText entries that hold each glyph's x, baseline, start offset and duration.
 * startPrint runs one linear ValueAnimator and turns its value into per-glyph progress, which
 * onDraw renders. The chars list, textWidth and lineCount are shared by layout, measure and draw,
 * so text and size must be set before startPrint. A small id-to-view cache sits alongside.
 */
package com.valtemex.melody.weiget.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.valtemex.melody.utils.dp
import app.anim.text.AnimText
import com.valtemex.melody.R
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.baseline

class SplashTextView : View {
    /**
     * While animState is STATE_IDLE, onDraw draws nothing unless shouldShowPrintAnim is false.
     * Both STATE_ANIMATING and doneState make onDraw draw every glyph from its progress.
     */
    private val STATE_IDLE: Int = 0
    private val STATE_ANIMATING = 1
    private val doneState = 100

    private var text: String = ""
    /**
     * Widest laid-out line in pixels, counted from x = 0, so it includes paddingLeft. layoutChars
     * only ever raises it.
     */
    var textWidth = 0.0F
        private set

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var animState = STATE_IDLE

    /**
     * 所有字符数据
     */
    private val chars = ArrayList<AnimText>()

    /**
     * Number of wrapped lines, used by onMeasure for the height. layoutChars adds one on each
     * wrap.
     */
    private var lineCount = 1
    private var lineSpacing: Int = 5.dp

    private val charWidthCache = mutableMapOf<Int, Float>()

    /**
     * Glyphs in this list use longDuration instead of shortDuration. The list is typed Any, but
     * `in` still matches a Char through equals.
     */
    val longDurationList: List<Any> = listOf(',', '，', '.', '。', ' ')

    constructor(context: Context?) : super(context) {
        updatePaints()
    }

    var longDuration = 500
    var shortDuration = 300

    /**
     * Assigning splashTextSize here runs its setter, which refreshes the paints and re-lays out
     * the text, still empty at this point.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        updatePaints()
        context.obtainStyledAttributes(attrs, R.styleable.SplashTextView).apply {
            splashTextSize = getDimension(R.styleable.SplashTextView_textSize, 30f.dp)
            splashTextColor = getColor(R.styleable.SplashTextView_textColor, Color.BLACK)
            shortDuration = getInteger(R.styleable.SplashTextView_shortDuration, 300)
            longDuration = getInteger(R.styleable.SplashTextView_longDuration, 500)
            recycle()
        }
    }

    fun setText(text: String) {
        this.text = text
        layoutChars()
    }

    private fun layoutChars() {
        chars.clear()
        val widths = FloatArray(text.length)
        textPaint.getTextWidths(text, 0, text.length, widths)
        var currentWidth = paddingLeft.toFloat()
        // Each line's y starts half a text size below the top padding. onDraw adds
        // textPaint.baseline to it.
        var currentY = paddingTop + splashTextSize / 2.0F
        var timer = 0
        text.forEachIndexed { index, c ->
            val duration =
                if (c in longDurationList) longDuration else shortDuration
            // Wrapping is checked against the screen width minus paddingRight, not the view's own
            // width, so layout does not depend on a measure pass.
            if (currentWidth + widths[index] > DisplayUtil.getScreenWidth(context) - paddingRight) {
                currentY += splashTextSize + lineSpacing //换行，y增加高度和行间距
                //找出所有行之间最大的宽度，为了后面测量得准确
                if (textWidth < currentWidth) {
                    textWidth = currentWidth
                }
                currentWidth = paddingLeft.toFloat()//换行，x重置为左边padding
                lineCount++
            }
            AnimText(
                c.toString(),
                widths[index],
                currentWidth,
                index,
                duration
            ).apply {
                progress = 0.0F
                // AnimText's lineCount field holds the glyph's start time in ms, not a line. With
                // shortDuration 300 and longDuration 500, the text "ab," gets starts 0, 150 and
                // 300.
                lineCount = timer
                baseline = currentY
            }.also {
                chars.add(it)
                currentWidth += widths[index]
                //下一个字在上一个字播放到一半时开始
                timer += duration / 2
            }
        }

        // The last line never triggers a wrap, so its width is compared here.
        if (textWidth < currentWidth) {
            textWidth = currentWidth
        }
    }

    /**
     * textPaint takes the current colour and size. transparentPaint copies both with alpha 0.
     */
    private fun updatePaints() {
        textPaint.color = splashTextColor
        textPaint.textSize = splashTextSize
        transparentPaint.color = textPaint.color
        transparentPaint.textSize = textPaint.textSize
        transparentPaint.alpha = 0
    }

    var splashTextColor: Int = 0xff000000.toInt()
        set(value) {
            field = value
            updatePaints()
        }

    /**
     * Glyph widths and line heights depend on the size, so a change re-runs layoutChars.
     */
    var splashTextSize: Float = 30f.dp
        set(value) {
            field = value
            updatePaints()
            layoutChars()
        }

    var shouldShowPrintAnim = true

    /**
     * If printing is disabled or there are no glyphs, this returns without calling onFinished.
     */
    fun startPrint(onFinished: () -> Unit = {}) {
        if (!shouldShowPrintAnim) return
        if (chars.isEmpty()) return

        var maxDuration = 0
        chars.forEach {
            maxDuration += it.duration / 2
        }
        // Total length is the sum of half-durations plus half of the last char's duration, which
        // is when the last char, starting at the sum of the others' half-durations, reaches
        // progress 1.
        maxDuration += chars.last().duration / 2
        // For "ab," the total is 150+150+250+250 = 800 ms, which is when ',' (start 300, 500 ms
        // long) finishes.
        ValueAnimator.ofInt(0, maxDuration).apply {
            duration = maxDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = (it.animatedValue) as Int

                chars.forEach {
                    // A glyph whose start time is not yet reached keeps progress 0. Finished
                    // glyphs go past 1, and onDraw clamps them back to 1.
                    if (value >= it.lineCount) {
                        it.progress = (value - it.lineCount).toFloat() / it.duration
                    }
                }
                postInvalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // onFinished runs only on a normal end. The cancel callback does nothing.
                    animState = doneState
                    onFinished()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
            animState = STATE_ANIMATING
            start()
        }
    }

    fun animateToCorner(x: Float = this.x, y: Float = this.y, scale: Float,onEnd: () -> Unit = {}) {
        // With the default centre pivot, scaling by s pulls each edge inward by half of (1 - s)
        // times the size. These values let the translations place the scaled view's left and top
        // edges at x and y.
        val width = width - width * scale
        val height = (height - height * scale) / 2
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, scale)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, scale)
        // Example: width 400, scale 0.5, this.x 0, target x 20. Then width becomes 200 and
        // translationX ends at 20 - 0 - 100 = -80.
        val transX = ObjectAnimator.ofFloat(this, "translationX", 0.0f, x - this.x - width / 2)
        val transY = ObjectAnimator.ofFloat(this, "translationY", 0.0f, y - this.y - height)
        AnimatorSet().apply {
            duration = 500
            startDelay = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(transX, transY, scaleX, scaleY)
        }.run {
            start()
            // The listener is attached just after start(). Because of the 300 ms start delay, the
            // end is still reported to it.
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationEnd(animator: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }
    }

    /**
     * `start` is passed on as the scale. If the parent is not a ViewGroup, nothing animates and
     * onEnd never runs.
     */
    fun animateToParentCenter(y: Float = this.y, start: Float, onEnd: () -> Unit = {}) {
        val parent = parent
        if (parent is ViewGroup) {
            // Example: parent width 1080 and textWidth 600 give x = (1080 - 300) / 2 = 390.
            val x = (parent.width - textWidth / 2.0F) / 2.0F
            animateToCorner(x, y, start, onEnd)
        }
    }

    private var centerOffset = 0.0F;

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The offset is computed on the first draw with a non-zero result and then kept, so later
        // size changes do not move it.
        if (centerOffset == 0.0F) {
            centerOffset = (width - paddingLeft - textWidth) / 2.0F
        }

        // In the idle state with printing enabled, the text stays hidden until startPrint. With
        // printing disabled, every glyph is drawn at full size and opacity.
        if (animState == STATE_IDLE || !shouldShowPrintAnim) {
            if (!shouldShowPrintAnim) {
                chars.forEach {
                    canvas?.drawText(
                        it.labelText,
                        it.startX + centerOffset,
                        it.baseline + textPaint.baseline,
                        textPaint
                    )
                }
            }
            return
        }

        chars.forEach {
            if (it.progress > 1.0F) {
                it.progress = 1.0F
            }
            // textPaint is changed per glyph and keeps the last glyph's alpha and size after the
            // loop.
            textPaint.alpha = (0xff * it.progress).toInt()
            textPaint.textSize = splashTextSize * it.progress
            // The x nudge size·p·(1−p)/2 is 0 at p = 0 and p = 1 and peaks at p = 0.5. Example:
            // size 80 gives 80·0.5·0.5/2 = 10 px.
            canvas?.drawText(
                it.labelText,
                it.startX + splashTextSize * it.progress * (1 - it.progress) / 2.0F + centerOffset,
                it.baseline + textPaint.baseline,
                textPaint
            )
        }
    }

    /**
     * Only AT_MOST (wrap_content) replaces the spec size. EXACTLY and UNSPECIFIED keep it.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec) // filter wrap_content

        val r = Rect()
        // The bounds cover the whole text on one line, so r.height() is the tallest glyph extent,
        // which is used as the per-line height.
        textPaint.getTextBounds(text, 0, text.length, r)
        if (widthMode == MeasureSpec.AT_MOST) {
            width = paddingLeft + paddingRight + textWidth.toInt()
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            // Example: padding 0, line height 40, 3 lines, spacing 10. That gives 120 + 20 plus
            // the paint baseline.
            height =
                paddingTop + paddingBottom + r.height() * lineCount + (lineCount - 1) * lineSpacing + textPaint.baseline.toInt()
        }

        setMeasuredDimension(width, height)
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Found views are stored by id. A miss (null) is not cached, so the search is repeated on
     * every call until the view exists or clearViewCache runs.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.let {
            var view = it[id]
            if (view == null) {
                view = findViewById<View?>(id)?.also { view -> it[id] = view }
            }
            view
        }
    }
}
