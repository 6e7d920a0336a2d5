/*
 * ImageView shortcuts that pass loading on to ImageUtils, or to Glide directly. loadImage stops
 * early when the view's context is an activity that is already destroyed, since Glide refuses to
 * start a load for one.
 */
package com.valtemex.melody.utils.extension

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.valtemex.melody.R
import com.valtemex.melody.utils.ImageUtils

fun ImageView.loadAvatar(url: String?) {
    ImageUtils.loadAvatar(url, this)
}

/**
 * With a width and height the image is asked for at that size (see [ImageUtils.reformatUrl]).
 */
fun ImageView.loadImage(url: String?, w: Int = 0, h: Int = 0) {
    if (context is Activity && (context as Activity).isDestroyed) return
    // reformatUrl takes the height before the width. Unless both are positive, the url is loaded
    // as given.
    Glide.with(this).load(if (w > 0 && h > 0) ImageUtils.reformatUrl(url, h, w) else url).into(this)
}

fun ImageView.loadRoundCornerImage(url: String?, radiusPx: Int, @DrawableRes placeholder: Int = R.mipmap.empty_page) {
    ImageUtils.loadImageWithRoundCorner(url ?: "", this, radiusPx, placeholder)
}
