/*
 * Watches every activity's lifecycle events for one target activity, ignoring all callbacks except
 * destruction. When the target is destroyed, it unregisters itself from the application and then
 * calls the subclass hook onTargetDestroyed. Registering the watcher is left to the caller.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleWatcher(private val targetActivity: Activity) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        if (activity == targetActivity) {
            // Unregistering first stops further callbacks reaching this instance, and the
            // application stops holding a reference to it.
            targetActivity.application.unregisterActivityLifecycleCallbacks(this)
            onTargetDestroyed()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    abstract fun onTargetDestroyed()
}
