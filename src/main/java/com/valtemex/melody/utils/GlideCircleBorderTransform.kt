/*
 * Glide runs transform on each loaded bitmap: its own circleCrop supplies a circular bitmap at the
 * requested size, and the ring is painted straight onto that same bitmap before it is returned.
 * The cache key, equals and hashCode all rest on the border width and colour.
 */
package com.valtemex.melody.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.min

/**
 * Crops an image to a circle and rings it with a border of the given width and colour.
 */
class GlideCircleBorderTransform(
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
        val radius = min(circle.width, circle.height) / 2f
        // A stroke is centred on its path, so the ring is drawn half a border width inside the
        // edge. For a 100px circle with a 4px border, radius 50 drops to 48, and the stroke covers
        // 46 to 50, staying inside the bitmap.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2, paint)
        return circle
    }

    /**
     * Width and colour enter the key, so copies of one image with different borders are cached
     * apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleBorderTransform:$borderWidth:$borderColor".toByteArray())
    }

    /**
     * Glide compares transformations when keying its memory cache, so this checks the same two
     * fields as the disk key.
     */
    override fun equals(other: Any?): Boolean =
        other is GlideCircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * borderWidth.hashCode() + borderColor
}
