package app.core.ui.widget.easing

/**
 * Easing curves: each maps an animation's elapsed fraction (0..1) to its progress.
 */
enum class Easing {
    /** Out and back: progress rises to 1 at half time and returns to 0 at the end. */
    BOOMERANG {
        override fun apply(fraction: Float): Float =
            if (fraction < 0.5f) fraction * 2 else (1 - fraction) * 2
    };

    abstract fun apply(fraction: Float): Float
}
