package app.window

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator

/**
 * Returns the [WindowInfoTracker] for the given [context].
 */
@JvmName("getOrCreate")
public fun WindowInfoTracker(context: Context): WindowInfoTracker =
    WindowInfoTracker.getOrCreate(context)

/**
 * Overrides the decorator used for [WindowInfoTracker].
 *
 * @suppress
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun overrideDecorator(overridingDecorator: WindowInfoTrackerDecorator) {
    // Replaces the process-wide decorator, so every tracker obtained afterwards is affected until
    // reset is called.
    WindowInfoTracker.overrideDecorator(overridingDecorator)
}

/**
 * Resets the override applied to the [WindowInfoTracker].
 *
 * @suppress
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun resetWindowInfoTracker() {
    // Restores the default decorator; call after overriding so later callers see the unmodified
    // tracker.
    WindowInfoTracker.reset()
}
