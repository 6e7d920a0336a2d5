/*
 * Binding view contract that exposes enabled and active state plus the resource id of a trigger
 * view.
 */
package app.ui.binding

import androidx.annotation.IdRes
import app.ui.base.BindingView

interface ViewTrigger : BindingView {

    fun isEnabled(): Boolean

    fun isActive(): Boolean

    @IdRes
    fun getBindingTriggerViewId(): Int

}
