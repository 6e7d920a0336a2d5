package com.valtemex.melody.utils.ui.detail

import android.annotation.SuppressLint
import android.graphics.Bitmap
import i.k.c.a.a
import i.k.c.a.b.b

object APNGDrawableHelper {
    // Recycles the bitmap held in the drawable's private field "t" via reflection
    @SuppressLint("SoonBlockedPrivateApi")
    fun destroyApngDrawableBitmap(drawable: b) {
        // Any failure, such as a missing field, a null value or a drawable that is not an a, is
        // caught and only printed.
        val result = runCatching {
            // The field is looked up on class a, not on b, so this relies on b inheriting it from
            // a.
            val field = a::class.java.getDeclaredField("t")
            field.isAccessible = true

            val bitmap = field.get(drawable) as Bitmap
            bitmap.recycle()
        }

        result.exceptionOrNull()?.printStackTrace()
    }

}
