package com.valtemex.melody.utils.ui.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable

object APNGDrawableHelper {
    // Recycles the bitmap held in the drawable's private field "bitmap" via reflection
    @SuppressLint("SoonBlockedPrivateApi")
    fun destroyApngDrawableBitmap(drawable: APNGDrawable) {
        // Any failure, such as a missing field, a null value or a drawable that is not a FrameAnimationDrawable, is
        // caught and only printed.
        val result = runCatching {
            // The field is looked up on FrameAnimationDrawable, not on APNGDrawable, which inherits it.
            val field = FrameAnimationDrawable::class.java.getDeclaredField("bitmap")
            field.isAccessible = true

            val bitmap = field.get(drawable) as Bitmap
            bitmap.recycle()
        }

        (result.exceptionOrNull() as java.lang.Throwable?)?.printStackTrace()
    }

}
