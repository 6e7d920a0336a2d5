package app.ui.dialog

import android.content.Context
import com.valtemex.melody.utils.manager.ActivityStackManager
import java.lang.ref.WeakReference

object LoadingDialogManager {

    private var dialog: LoadingDialog? = null
    private var contextRef: WeakReference<Context>? = null

    /**
     * Dim amount is applied only when a new dialog is built, so a reused dialog keeps the dim
     * chosen when it was created.
     */
    fun show(dim: Boolean = true) {
        val activity = ActivityStackManager.currentActivity() ?: return
        // Reuse the existing dialog only while it belongs to the current activity
        if (dialog == null || contextRef?.get() != activity) {
            contextRef = WeakReference(activity)
            dialog = LoadingDialog(contextRef?.get() ?: return)
            dialog!!.window?.setDimAmount(if (dim) 0.5f else 0.0f)
        }
        if (dialog!!.isShowing) return
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    /**
     * Always builds a fresh dialog for the given context, dismissing and replacing the stored
     * one.
     */
    fun showIn(dim: Boolean = true, activity: Context) {
        runCatching { dialog?.dismiss() }
        dialog = LoadingDialog(activity)
        dialog!!.window?.setDimAmount(if (dim) 0.5f else 0.0f)
        if (dialog!!.isShowing) return
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        // Dismisses and clears the dialog only while it is showing; a built but hidden dialog is
        // kept for reuse.
        if (dialog == null || dialog!!.isShowing) {
            runCatching {
                dialog?.dismiss()
                dialog = null
            }
        }
    }
}
