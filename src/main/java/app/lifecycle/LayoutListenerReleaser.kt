/*
 * Removes a global layout listener from an activity's root view tree observer when release is
 * called. The activity and the listener are both held through weak references, so this object does
 * not keep either alive. After release, both references are cleared, so later release calls do
 * nothing.
 */
package app.lifecycle

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class LayoutListenerReleaser(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) :
    Releasable {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)
    override fun release() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        // If either object has already been garbage collected, there is nothing to remove, but the
        // references are still cleared below.
        if (activity != null && listener != null) {
            val rootView: View = activity.findViewById<View>(android.R.id.content).rootView
            // removeOnGlobalLayoutListener exists from API 16, so older devices use the earlier
            // method name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            } else {
                rootView.viewTreeObserver.removeGlobalOnLayoutListener(listener)
            }
        }
        activityRef.clear()
        listenerRef.clear()
    }
}
