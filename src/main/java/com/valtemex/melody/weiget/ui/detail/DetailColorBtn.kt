/*
 * Builds a button from a background image stacked under a foreground image in an inflated layout.
 * Each image can be set from XML attributes or by drawable resource id, and each can be recolored
 * with a tint. The constructor reads the attributes before inflating, so only the srcTint setter
 * has to cope with the child view not existing yet.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.valtemex.melody.R

class DetailColorBtn : FrameLayout {
    var mImageSrc: Drawable? = null
    var mImageBgSrc: Drawable? = null
    var srcTint: ColorStateList? = null
        set(value) {
            field = value
            // The constructor assigns srcTint before the layout is inflated, while iv_btn is still
            // missing, and applies the tint again after inflation.
            if (findViewById<ImageView>(R.id.iv_btn) != null) {
                findViewById<ImageView>(R.id.iv_btn).setImageTintList(value)
            }
        }

    var src: Int = 0
        set(value) {
            field = value
            // Resolves the resource id to a drawable and shows it at once, together with the
            // current background.
            mImageSrc = context.resources.getDrawable(value)
            updateImages()
            invalidate()
        }
    var bgSrc: Int = 0
        set(value) {
            field = value
            mImageBgSrc = context.resources.getDrawable(value)
            updateImages()
            invalidate()
        }

    /**
     * This two-argument constructor is the only one declared, so code must pass an AttributeSet,
     * which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DetailColorBtn)
        mImageSrc = array.getDrawable(R.styleable.DetailColorBtn_btnSrc)
        mImageBgSrc = array.getDrawable(R.styleable.DetailColorBtn_btnSrcBg)
        srcTint = array.getColorStateList(R.styleable.DetailColorBtn_btnSrcTint)
        array.recycle()
        val rootView =
            inflate(context, R.layout.layout_detail_color_btn, null)
        addView(rootView)


        findViewById<ImageView>(R.id.iv_btn).setImageTintList(srcTint)
        updateImages()
    }

    private fun updateImages() {
        findViewById<ImageView>(R.id.iv_btn_bg).setImageDrawable(mImageBgSrc)
        findViewById<ImageView>(R.id.iv_btn).setImageDrawable(mImageSrc)
    }

    fun setBgColor(@ColorInt color: Int) {
        findViewById<ImageView>(R.id.iv_btn_bg).setImageTintList(ColorStateList.valueOf(color))
    }

    /**
     * Overrides the foreground tint on the view but leaves the srcTint field unchanged.
     */
    fun setForgroundColor(@ColorInt color: Int) {
        findViewById<ImageView>(R.id.iv_btn).setImageTintList(ColorStateList.valueOf(color))
    }
}
