/*
 * Shows a cover image under a colored gradient overlay built from one main color. loadCover
 * fetches a bitmap through Glide, derives a deepened main color off the main thread, then passes
 * both to setCoverBitmap. setCoverUrl skips the color work and uses a color the caller supplies.
 * coverTarget holds the active Glide target so that a newer load cancels the older one and late
 * results are dropped.
 */
package com.valtemex.melody.weiget.ui.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.utils.BitmapUtil
import com.valtemex.melody.utils.extension.genColorWithAlpha
import com.valtemex.melody.utils.extension.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoverImageView: FrameLayout {
    /**
     * Holds the last color passed to setCoverBitmap or setCoverUrl, and is 0 before either has
     * run.
     */
    var mainColor: Int = 0

    constructor(context: Context) : super(context) {
        // The layout is inflated with a null parent and then added, so it becomes the single child
        // of this FrameLayout; all three constructors do the same.
        val rootView = inflate(context, R.layout.layout_cover_image, null)
        addView(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootView = inflate(context, R.layout.layout_cover_image, null)
        addView(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val rootView = inflate(context, R.layout.layout_cover_image, null)
        addView(rootView)
    }

    // Extracts and deepens the bitmap's main color in the background, then hands it over on the main thread
    private fun autoGetMainColor(bitmap: Bitmap, callback: (Int) -> Unit) {
        GlobalScope.launch {
            val mainColor = BitmapUtil.getMainColor(bitmap)
            val deepenMainColor = BitmapUtil.deepenMainColor(mainColor)
            // The callback touches views, so it must run on the main dispatcher rather than the
            // background one used for the color work.
            GlobalScope.launch(Dispatchers.Main) {
                callback.invoke(deepenMainColor)
            }
        }
    }

    /**
     * Target of the latest loadCover request, or null once Glide has cleared it; it is compared by
     * identity to tell current callbacks from stale ones.
     */
    private var coverTarget: CustomTarget<Bitmap>? = null

    fun loadCover(url: String) {
        // Clearing the earlier target cancels its request and lets Glide release its bitmap before
        // the new target is stored.
        coverTarget?.let { Glide.with(this).clear(it) }
        coverTarget = Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                // The bitmap this target actually put on screen, so clearing only resets the image
                // view while that bitmap is still showing.
                private var shown: Bitmap? = null
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    autoGetMainColor(resource) {
                        // Color extraction finishes asynchronously; if loadCover ran again in the
                        // meantime, coverTarget points to a newer target and this result is
                        // ignored.
                        if (coverTarget === this) {
                            shown = resource
                            setCoverBitmap(resource, it)
                        }
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (coverTarget === this) coverTarget = null
                    val imageView = findViewById<ShapeableImageView>(R.id.iv_image)
                    val bitmap = shown
                    // Glide may reuse the bitmap after clearing, so it is swapped for the
                    // placeholder only if the view still displays this target's bitmap, which
                    // leaves a newer cover untouched.
                    if (bitmap != null && (imageView.drawable as? BitmapDrawable)?.bitmap === bitmap) {
                        imageView.setImageDrawable(placeholder)
                    }
                    shown = null
                }
            })
    }

    fun setCoverBitmap(bitmap: Bitmap, @ColorInt mainColor: Int) {
        this.mainColor = mainColor
        val rootView = findViewById<ShapeableImageView>(R.id.iv_image)
        rootView.setImageBitmap(bitmap)

        // Stops run from bottom to top: three stops of the solid color, then the color passed
        // through genColorWithAlpha with 0.5f and 0.4f for the top two.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            arrayOf(
                mainColor,
                mainColor,
                mainColor,
                mainColor.genColorWithAlpha(0.5f),
                mainColor.genColorWithAlpha(0.4f)
            ).toIntArray()
        )
        findViewById<View>(R.id.v_cover).background = drawable
    }

    fun setCoverUrl(url: String, @ColorInt mainColor: Int) {
        this.mainColor = mainColor
        val rootView = findViewById<ShapeableImageView>(R.id.iv_image)
        // No color is extracted here; the caller's color is applied right away.
        rootView.loadImage(url)

        val drawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            arrayOf(
                mainColor,
                mainColor,
                mainColor,
                mainColor.genColorWithAlpha(0.5f),
                mainColor.genColorWithAlpha(0.4f)
            ).toIntArray()
        )
        findViewById<View>(R.id.v_cover).background = drawable
    }

}
