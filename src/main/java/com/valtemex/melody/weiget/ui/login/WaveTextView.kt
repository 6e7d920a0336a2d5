/*
 * Builds a vertical stack of a top WaveView, a centred white text label and a bottom WaveView. The
 * two waves share one LayoutParams with full width and a height of DensityUtil.dp(20). startWaves
 * starts both waves' animations. setText updates the label and then queues a fresh measure of both
 * waves.
 */
package com.valtemex.melody.weiget.ui.login

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.valtemex.melody.utils.DensityUtil

class WaveTextView : LinearLayout {

    private val topWave = WaveView(context)
    private val bottomWave = WaveView(context)
    /**
     * Each constructor replaces the TextView created here, because property initialisers run
     * before the constructor body.
     */
    private var label: TextView = TextView(context)

    /**
     * All three constructors add the same children, and the order of the addView calls sets their
     * top-to-bottom order. A change must be made in each of them.
     */
    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp(20))
        addView(topWave, lp)
        label = TextView(this.context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        label.setTextColor(Color.WHITE)
        label.gravity = Gravity.CENTER
        label.setPadding(DensityUtil.dp(10), 0, DensityUtil.dp(10), 0)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bottomWave, lp)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp(20))
        addView(topWave, lp)
        label = TextView(this.context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        label.setTextColor(Color.WHITE)
        label.gravity = Gravity.CENTER
        label.setPadding(DensityUtil.dp(10), 0, DensityUtil.dp(10), 0)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bottomWave, lp)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp(20))
        addView(topWave, lp)
        label = TextView(this.context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        label.setTextColor(Color.WHITE)
        label.gravity = Gravity.CENTER
        label.setPadding(DensityUtil.dp(10), 0, DensityUtil.dp(10), 0)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(bottomWave, lp)
    }

    fun startWaves() {
        topWave.startAnimation()
        bottomWave.startAnimation()
    }

    fun setText(s: CharSequence) {
        label.text = s
        // The width is the label text's drawn width plus its left and right padding, for example
        // 80 + 10 + 10 = 100 when each padding is 10, truncated to Int. The next measure pass of
        // this layout overwrites it.
        setMeasuredDimension(
            (label.paint.measureText(s.toString()) + label.paddingLeft + label.paddingRight).toInt(),
            0
        )
        // Re-measure both waves once the label has been laid out
        label.post {
            // A spec of 0 means UNSPECIFIED mode with size 0, so each wave is measured with no
            // size limit from its parent.
            topWave.measure(0, 0)
            bottomWave.measure(0, 0)
        }
    }
}
