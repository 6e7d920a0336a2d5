/*
 * Shows a three-step progress row laid out horizontally: each step has a circle, then a label,
 * then a connecting line, and the third step has no line. setStep jumps straight to a state by
 * setting progress values and label visibility. stepForward and stepBack animate between
 * neighbouring states, starting each stage from the completion lambda of the one before. Labels
 * grow and shrink through ValueAnimator frames that drive their width and alpha together.
 * stepIndex is the only shared state and runs from 0 to 3: 0 shows nothing filled, and each higher
 * value fills one more circle and shows only that step's label.
 */
package com.valtemex.melody.weiget.ui.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.DensityUtil

class RegisterView : LinearLayout {

    private val circle1 = RegisterCircleView(context)
    private val circle2 = RegisterCircleView(context)
    private val circle3 = RegisterCircleView(context)

    private val line1 = LoginProgressLine(context)
    private val line2 = LoginProgressLine(context)

    private val text1 = TextView(context)
    private val text2 = TextView(context)
    private val text3 = TextView(context)

    /**
     * Current step, 0 to 3. stepForward and stepBack change it as soon as they start their
     * animation chain, not when the chain finishes.
     */
    private var stepIndex = 0

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtil.spToPx(12f)
    }

    /**
     * Adds the children in circle, label, line order for each step, then applies step 0 and the
     * default labels.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        styleText(text1)
        styleText(text2)
        styleText(text3)

        padCircle(circle1)
        padCircle(circle2)
        padCircle(circle3)

        padLine(line1)
        padLine(line2)


        addView(circle1, params)
        // The circles and lines share one params object, but each label gets its own copy. The
        // shrink and expand frames write into the label's layoutParams width, and a shared object
        // would resize the neighbouring views too.
        addView(text1, LayoutParams(params))
        addView(line1, params)

        addView(circle2, params)
        addView(text2, LayoutParams(params))
        addView(line2, params)

        addView(circle3, params)
        addView(text3, LayoutParams(params))

        // Step 0 leaves every circle and line empty and every label GONE, so the row starts blank.
        setStep(stepIndex)
        setTextList(ArrayList<String>().apply {
            add("1.识别女生")
            add("2.识别女生")
            add("3.识别女生")
        })

        // 点击时在前进和后退之间往返切换
        var isForward = false
        // Clicks go forward from 0 to 1, 2 and 3, which sets isForward, then back to 2 and 1,
        // which clears it, then forward again. Step 0 is never revisited because stepBack stops at
        // 1.
        this.setOnSingleClickListener {
            if (isForward) {
                stepBack()
                // 最后一步了
                if (stepIndex == 1) {
                    isForward = false
                }
            } else {
                stepForward()
                // 最后一步了
                if (stepIndex == 3) {
                    isForward = true
                }
            }
        }
    }

    /**
     * Repeats the same setup so a view inflated from XML gets the same children, labels and click
     * behaviour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        styleText(text1)
        styleText(text2)
        styleText(text3)

        padCircle(circle1)
        padCircle(circle2)
        padCircle(circle3)

        padLine(line1)
        padLine(line2)


        addView(circle1, params)
        addView(text1, LayoutParams(params))
        addView(line1, params)

        addView(circle2, params)
        addView(text2, LayoutParams(params))
        addView(line2, params)


        addView(circle3, params)
        addView(text3, LayoutParams(params))

        setStep(stepIndex)
        setTextList(ArrayList<String>().apply {
            add("1.识别女生")
            add("2.识别女生")
            add("3.识别女生")
        })

        // 点击时在前进和后退之间往返切换
        var isForward = false
        this.setOnSingleClickListener {
            if (isForward) {
                stepBack()
                // 最后一步了
                if (stepIndex == 1) {
                    isForward = false
                }
            } else {
                stepForward()
                // 最后一步了
                if (stepIndex == 3) {
                    isForward = true
                }
            }
        }
    }

    /**
     * Same setup again for the constructor that takes a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        styleText(text1)
        styleText(text2)
        styleText(text3)

        padCircle(circle1)
        padCircle(circle2)
        padCircle(circle3)

        padLine(line1)
        padLine(line2)


        addView(circle1, params)
        addView(text1, LayoutParams(params))
        addView(line1, params)

        addView(circle2, params)
        addView(text2, LayoutParams(params))
        addView(line2, params)

        addView(circle3, params)
        addView(text3, LayoutParams(params))

        setStep(stepIndex)
        setTextList(ArrayList<String>().apply {
            add("1.识别女生")
            add("2.识别女生")
            add("3.识别女生")
        })

        // 点击时在前进和后退之间往返切换
        var isForward = false
        this.setOnSingleClickListener {
            if (isForward) {
                stepBack()
                // 最后一步了
                if (stepIndex == 1) {
                    isForward = false
                }
            } else {
                stepForward()
                // 最后一步了
                if (stepIndex == 3) {
                    isForward = true
                }
            }
        }
    }


    private fun updateShrinkFrame(
        view: TextView,
        initWidth: Float,
        animation: ValueAnimator
    ) {
        val value = animation.animatedValue as Float

        val params = view.layoutParams
        // The animated value is both the width fraction and the alpha. For example, with initWidth
        // 69 and value 0.5, the width becomes 34 (toInt truncates 34.5) and the label is half
        // transparent.
        params.width = (initWidth * value).toInt()
        view.alpha = value

        view.requestLayout()
    }

    /**
     * 缩小动画
     * @param view 需要缩小的控件
     */
    private fun shrinkView(view: TextView, end: () -> Unit = {}) {
        // 没有经过测量的宽度
        val initWidth = view.paint.measureText(view.text.toString()) + DensityUtil.dpToPx(3)
        // The width is computed from the drawn text rather than the view's measured width, so it
        // does not depend on a finished layout. The extra 3dp matches the right padding set in
        // styleText. For example, text measuring 60px plus 3dp at 9px gives an initWidth of 69.
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                updateShrinkFrame(view, initWidth, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // On the last frame the width has reached 0, so GONE removes the label from
                    // layout before the caller's continuation runs.
                    view.visibility = GONE
                    end()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        animator.start()
    }

    private fun updateExpandFrame(
        view: TextView,
        initWidth: Float,
        animation: ValueAnimator
    ) {
        val value = animation.animatedValue as Float
        val params = view.layoutParams
        params.width = (initWidth * value).toInt()
        view.alpha = value

        view.requestLayout()
    }

    /**
     * 展开动画
     * @param view 需要展开的控件
     */
    private fun expandView(view: TextView, end: () -> Unit = {}) {
        // The label is made visible before the first frame so its growing width is laid out. It
        // starts from a width of 0, not from its previous size.
        view.visibility = VISIBLE

        val initWidth = view.paint.measureText(view.text.toString()) + DensityUtil.dpToPx(3)

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                updateExpandFrame(view, initWidth, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The width ends as a fixed pixel value equal to initWidth, not WRAP_CONTENT.
                    end()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
        animator.start()
    }

    private fun padCircle(view: RegisterCircleView) {
        view.setPadding(0, 0, DensityUtil.dpToPx(3), 0)
    }

    private fun padLine(line: LoginProgressLine) {
        line.setPadding(0, 0, DensityUtil.dpToPx(3), 0)
    }

    /**
     * Circles, lines and labels all get the same 3dp right padding, which is why both animations
     * add 3dp to the text width.
     */
    private fun styleText(view: TextView) {
        view.setPadding(0, 0, DensityUtil.dpToPx(3), 0)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        view.setTextColor(context.resources.getColor(R.color.pink_f6a7d7))
    }

    fun setTextList(list: ArrayList<String>) {
        // A list with fewer than three strings leaves all labels unchanged. Entries after the
        // third are ignored.
        if (list.size < 3) {
            return
        }
        text1.text = list[0]
        text2.text = list[1]
        text3.text = list[2]
    }

    /**
     * 后退
     */
    fun stepBack() {
        when (stepIndex) {
            3 -> {
                shrinkView(text3) {
                    circle3.animateProgress(1f, 0f) {
                        line2.animateProgress(1f, 0.5f) {
                            expandView(text2)
                        }
                    }
                }
            }
            2 -> {
                line2.animateProgress(0.5f, 0f) {
                    shrinkView(text2) {
                        circle2.animateProgress(1f, 0f) {
                            line1.animateProgress(1f, 0.5f) {
                                expandView(text1)
                            }
                        }
                    }
                }
            }
        }

        // The index is clamped at 1, so a call at step 1 changes nothing.
        if (stepIndex > 1) {
            stepIndex -= 1
        }
    }

    /**
     * 前进，动画结束后回调 onEnd
     */
    fun stepForward(onEnd: () -> Unit = {}) {
        when (stepIndex) {
            2 -> {
                shrinkView(text2) {
                    line2.animateProgress(0.5f, 1f, 500L) {
                        circle3.animateProgress(0f, 1f, 500L) {
                            expandView(text3) {
                                onEnd()
                            }
                        }
                    }
                }
            }
            1 -> {
                shrinkView(text1) {
                    line1.animateProgress(0.5f, 1f, 500L) {
                        circle2.animateProgress(0f, 1f, 500L) {
                            expandView(text2) {
                                line2.animateProgress(0f, 0.5f) {
                                    onEnd()
                                }
                            }
                        }
                    }
                }
            }
            0 -> {
                circle1.animateProgress(0f, 1f, 500L) {
                    expandView(text1) {
                        line1.animateProgress(0f, 0.5f) {
                            onEnd()
                        }
                    }
                }
            }
        }

        // The index is clamped at 3 and updated at once. A second call made while a chain is still
        // running therefore starts from the new step while the first chain continues.
        if (stepIndex < 3) {
            stepIndex += 1
        }
    }


    /**
     * 设置步骤
     */
    fun setStep(step: Int) {
        // Values outside 0 to 3 are ignored, and the current state is kept.
        if (step < 0 || step > 3) {
            return
        }

        stepIndex = step

        when (step) {
            3 -> {
                circle1.progress = 1f
                circle2.progress = 1f
                circle3.progress = 1f

                // At the last step both lines are full, because no later circle remains for a
                // half-drawn lead-in.
                line1.progress = 1f
                line2.progress = 1f

                text1.visibility = GONE
                text2.visibility = GONE
                text3.visibility = VISIBLE
            }
            2 -> {
                circle1.progress = 1f
                circle2.progress = 1f
                circle3.progress = 0f

                line1.progress = 1f
                line2.progress = 0.5f

                text1.visibility = GONE
                text2.visibility = VISIBLE
                text3.visibility = GONE
            }
            1 -> {
                circle1.progress = 1f
                circle2.progress = 0f
                circle3.progress = 0f

                line1.progress = 0.5f
                line2.progress = 0f

                text1.visibility = VISIBLE
                text2.visibility = GONE
                text3.visibility = GONE
            }
            0 -> {
                // Step 0 fills nothing and shows no label, the same state the constructors start
                // from.
                circle1.progress = 0f
                circle2.progress = 0f
                circle3.progress = 0f

                line1.progress = 0f
                line2.progress = 0f

                text1.visibility = GONE
                text2.visibility = GONE
                text3.visibility = GONE
            }
        }
    }


}
