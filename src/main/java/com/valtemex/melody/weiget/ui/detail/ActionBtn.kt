package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valtemex.melody.R

/**
 * Compound button with an icon above or beside a label, inflated from layout_action_btn; icon and
 * text come from the ActionBtn styleable or the src and text properties.
 */
class ActionBtn : FrameLayout {

    /**======================== Properties ================================== */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /** 图标 */
    private var iconDrawable: Drawable? = null
    /** 标题 */
    private var labelText: String? = null

    /**
     * 动态配置
     * 设置和刷新图标
     * */
    var src: Int = 0
        set(value) {
            field = value
            // Throws if the layout has not been inflated,
            // because the lookup returns null and the !! fails.
            findCachedView<ImageView>(R.id.iv_btn)!!.setImageResource(field)
        }

    /**
     * 动态配置
     * 设置和刷新文案
     * */
    var text: String? = null
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tv_btn)!!.text = field
        }

    /**======================== Constructor ================================== */
    constructor(context: Context) : this(context, null)

    /**
     * This constructor inflates the child layout; the one-argument constructor delegates here, so
     * src and text work on every instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 属性配置
        var array = context.obtainStyledAttributes(attrs, R.styleable.ActionBtn)
        iconDrawable = array.getDrawable(R.styleable.ActionBtn_btnIcon)
        labelText = array.getText(R.styleable.ActionBtn_btnText)?.toString()
        array.recycle()
        // view inflate
        val view = View.inflate(context, R.layout.layout_action_btn, null)
        // The inflated root is added as a single child, so later lookups search through it.
        addView(view)
        view.findViewById<ImageView>(R.id.iv_btn).run {
            setImageDrawable(iconDrawable)
        }
        view.findViewById<TextView>(R.id.tv_btn).run {
            text = labelText
        }
    }
    /**======================== Methods And Events ================================== */

    private fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the first match for id and keeps it; a null result is not cached, so it is looked up
     * again next time.
     */
    internal fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        var view: T? = viewCache[id] as T?
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked: asking for the wrong view type fails at the caller, not here.
        return view
    }

}
