/*
 * Robolectric tests, with native graphics, that draw two custom views into 100 by 100 bitmaps and
 * check single pixels against the attributes or calls that set each view up.
 */
package com.valtemex.melody.weiget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.valtemex.melody.R
import com.valtemex.melody.weiget.like.LikeAnimatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawnViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun View.drawn(): Bitmap {
        layout(0, 0, 100, 100)
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun aShadowLayoutOnItsBottomSideFillsItsBackground() {
        // The colour string reads as ARGB, so ff alpha, zero red and green, and ff blue give
        // Color.BLUE at the centre pixel.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shadowSide, "bottom")
            .addAttribute(R.attr.shadowBackgroundColor, "#ff0000ff")
            .build()
        assertEquals(Color.BLUE, ShadowFrameLayout(activity, attrs).drawn().getPixel(50, 50))
    }

    @Test
    fun aLikeBurstStartsAtTheViewItIsEmittedFrom() {
        val likes = LikeAnimatorView(activity)
        val from = View(activity).apply { x = 30f; y = 40f }
        likes.emitFrom(from)
        // Pixel (31, 41) sits one pixel inside the source view's position of 30, 40; any non-zero
        // alpha there counts as the burst being drawn.
        assertTrue(Color.alpha(likes.drawn().getPixel(31, 41)) > 0)
    }
}
