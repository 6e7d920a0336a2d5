/*
 * Frame tab that inflates a layout holding a text view and a background frame. Selection changes
 * the text color and tints the background. The enter and leave progress are ignored, so changes
 * happen only when selection settles. textView looks up the child again on every access.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.valtemex.melody.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HomeRecommendTabView : FrameLayout, IPagerTitleView {


    init {
        // The layout is inflated with a null root and added without params. Its root's XML layout
        // attributes are dropped in favor of the frame's default params.
        addView(inflate(context, R.layout.layout_ai_write_tab_view, null))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView?.let {
            it.setTextColor(Color.BLACK)
            it.invalidate()
        }
        // A transparent ADD filter leaves the background's colors unchanged. The white ADD filter
        // in onSelected pushes it to white. fl_bg must exist and have a background, or this line
        // throws.
        findViewById<FrameLayout>(R.id.fl_bg).background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.ADD)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        textView?.let {
            it.setTextColor(it.context.resources.getColor(R.color.pink_color_fd7dcb))
            it.invalidate()
        }
        findViewById<FrameLayout>(R.id.fl_bg).background.setColorFilter(Color.WHITE, PorterDuff.Mode.ADD)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is a lookup, not a cached field, so each onSelected or onDeselected call searches the
     * children again. It is null if tv_text is absent.
     */
    val textView : TextView?
        @SuppressLint("WrongViewCast")
        get() =  findViewById<TextView>(R.id.tv_text)
}
