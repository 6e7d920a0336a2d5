/*
 * Loads images into ImageViews through Glide, and adds or strips resize query strings on image
 * urls. Each load method does nothing when the view is null or its Activity is already destroyed.
 * Otherwise it builds a RequestOptions with a crop and a placeholder and hands the url or Uri to
 * Glide, bound to the view. The colour list backs genRandomPlaceholder, and
 * revertFormatUrlToOrigin cuts off what reformatUrl appends.
 */
package com.valtemex.melody.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valtemex.melody.utils.DensityUtil

object ImageUtils {

    /**
     * Filled when ImageUtils is first touched, so MainApplication.instance must already be set by
     * then.
     */
    val colorPlaceholderList = arrayListOf(
        MainApplication.instance.resources.getColor(R.color.place_holder1),
        MainApplication.instance.resources.getColor(R.color.place_holder2),
        MainApplication.instance.resources.getColor(R.color.place_holder3)
    )

    fun loadAvatar(url: String?, iv: ImageView?, @DrawableRes placeHolder: Int = R.mipmap.placeholder_avatar) {
        iv ?: return
        // circleCrop covers static bitmaps, and the optional WebP transform gives animated WebP
        // avatars the same circle crop. The placeholder also serves as the error image.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .circleCrop()
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .placeholder(placeHolder)
            .error(placeHolder)
        // Glide rejects requests tied to a destroyed Activity, so the load is skipped instead.
        if (iv.context is Activity && (iv.context as Activity).isDestroyed) {
            return
        }
        Glide.with(iv).load(url).apply(requestOptions).into(iv)
    }

    /**
     * strokeWidth is in pixels, and its default is 1dp converted through DensityUtil.dp2px.
     */
    fun loadAvatarWithBorder(
        url: String?,
        iv: ImageView?,
        strokeWidth: Float = DensityUtil.dp2px(1f),
        strokeColor: Int = Color.WHITE,
        @DrawableRes placeHolder: Int = R.mipmap.placeholder_avatar
    ) {
        iv ?: return
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .centerCrop()
            .transform(
                GlideCircleBorderTransform(
                    strokeWidth,
                    strokeColor
                )
            )
            .placeholder(placeHolder)
            .error(placeHolder)
        if (iv.context is Activity && (iv.context as Activity).isDestroyed) {
            return
        }
        Glide.with(iv).load(url).apply(requestOptions).into(iv)
    }

    fun loadImageWithRoundCorner(uri: Uri, iv: ImageView?, roundCorner: Int = 10, @DrawableRes placeHolder: Int = R.mipmap.placeholder_avatar) {
        iv ?: return
        val circle = RoundedCorners(roundCorner)
        // The image is center-cropped, then its corners are rounded by roundCorner pixels. Neither
        // the disk cache nor the memory cache is used, so the Uri is decoded again on every call.
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), circle)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(placeHolder)
            .error(placeHolder)
        if (iv.context is Activity && (iv.context as Activity).isDestroyed) {
            return
        }
        Glide.with(iv).load(uri).apply(requestOptions).into(iv)
    }

    fun genRandomPlaceholder(): Drawable {
        // Picks one of the three colours at random on each call and wraps it in a plain colour
        // drawable.
        return ColorDrawable(
            colorPlaceholderList.random()
        )
    }

    fun reformatUrl(url: String?, h: Int, w: Int): String {
        if (url.isNullOrEmpty()) return ""
        // For example, url a.jpg with h 100 and w 200 gives
        // a.jpg?x-oss-process=image/resize,m_fill,h_100,w_200.
        return "${url}?x-oss-process=image/resize,m_fill,h_$h,w_$w"
    }

    fun revertFormatUrlToOrigin(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val queryStart = url.indexOf('?')
        // A url without query parameters is already the original
        if (queryStart < 0) return url
        // Everything from the first '?' onward is dropped. This undoes reformatUrl but also
        // removes any other query parameters, so a.jpg?x=1 becomes a.jpg.
        return url.substring(0, queryStart)

    }

    fun loadImageWithRoundCorner(url: String, iv: ImageView?, roundCorner: Int = 10, @DrawableRes placeHolder: Int = R.mipmap.empty_page) {
        iv ?: return
        val circle = RoundedCorners(roundCorner)
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), circle)
        if (iv.context is Activity && (iv.context as Activity).isDestroyed) {
            return
        }
        // Unlike the Uri overload, this one sets no error drawable and leaves caching at Glide's
        // defaults.
        Glide.with(iv).load(url).placeholder(placeHolder).apply(requestOptions).into(iv)
    }
}
