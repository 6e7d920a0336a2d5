package app.config.ui.text.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Draws the drawable, at the bounds it has been given, in place of the spanned text.
 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
