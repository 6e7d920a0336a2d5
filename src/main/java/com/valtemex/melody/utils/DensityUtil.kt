package com.valtemex.melody.utils

import android.content.Context
import android.util.TypedValue

/**
 * dp and sp to pixels, under each name the code calls it by. Every form reads [DisplayUtil]'s
 * metrics (filled at start), so one size comes out under every name: Int forms as DisplayUtil
 * rounds them, Float forms unrounded.
 */
object DensityUtil {
    fun dp2px(dp: Int): Int = DisplayUtil.dp2px(dp.toFloat())
    fun dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, DisplayUtil.mMetrics)
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = DisplayUtil.dp2px(dp)
    fun dp2pxF(dp: Float): Float = dp2px(dp)
    fun dp(dp: Int): Int = dp2px(dp)
    fun dp(dp: Float): Float = dp2px(dp)
    fun dpToPx(dp: Int): Int = dp2px(dp)
    fun dpToPx(dp: Float): Float = dp2px(dp)
    fun dip2px(dp: Float): Int = DisplayUtil.dp2px(dp)
    fun setDensityXByPixels(dp: Int): Int = dp2px(dp)
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, DisplayUtil.mMetrics)
}

val Int.dp: Int get() = DensityUtil.dp2px(this)
val Int.dip: Int get() = DensityUtil.dp2px(this)
val Int.dp2px: Int get() = DensityUtil.dp2px(this)
val Float.dp: Float get() = DensityUtil.dp2px(this)
val Float.px: Float get() = DensityUtil.dp2px(this)
fun dp(dp: Float): Float = DensityUtil.dp2px(dp)
fun dpToPx(dp: Int): Int = DensityUtil.dp2px(dp)
