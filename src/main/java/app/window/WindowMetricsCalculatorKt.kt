package app.window

import androidx.annotation.RestrictTo
import androidx.window.core.ExperimentalWindowApi
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.WindowMetricsCalculatorDecorator

/**
 * Returns the [WindowMetricsCalculator] instance.
 */
public fun companionInstance(): WindowMetricsCalculator =
    WindowMetricsCalculator.getOrCreate()

/**
 * Overrides the decorator used for [WindowMetricsCalculator].
 *
 * @suppress
 */
@RestrictTo(RestrictTo.Scope.TESTS)
@ExperimentalWindowApi
public fun overrideDecorator(
    overridingDecorator: WindowMetricsCalculatorDecorator
) = WindowMetricsCalculator.overrideDecorator(overridingDecorator)

/**
 * Removes any override applied to the [WindowMetricsCalculator].
 *
 * @suppress
 */
@RestrictTo(RestrictTo.Scope.TESTS)
@ExperimentalWindowApi
public fun resetWindowMetricsCalculator() = WindowMetricsCalculator.reset()
