package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners.
 */
class RoundedRectangleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs) {

    init {
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(8 * resources.displayMetrics.density)
            .build()
    }
}
