/*
 * Provides a base for dialog fragments that inflate a layout chosen by the subclass and then hand
 * setup to the subclass's initView. onCreateView calls onBeforeInflate, inflates the layout
 * without attaching it to the container, and keeps it as the root view. onViewCreated then runs
 * initView and reports the view to the analytics helper. View lookups go through findViewCached,
 * whose map is emptied in onDestroyView so views from a destroyed hierarchy are not returned.
 * Every dismissal ends in the stored dismiss listener, and progress calls reach the host activity
 * only when it is a BaseActivity.
 */
package app.ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.dialog2.DialogStyle
import app.dialog2.SnackBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.log.TrendLog

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Holds the inflated layout; setRootView can replace it, but findViewCached searches the
     * fragment's own view, not this field.
     */
    private var mRootView: View? = null
    /**
     * Starts as a no-op, so onDismiss can call it without a null check when no listener was set.
     */
    private var mOnDismiss: () -> Unit = { }
    /**
     * Keyed by view id; it is public and mutable, so callers can also put entries into it
     * directly.
     */
    val viewCache = mutableMapOf<Int, View>()

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Sets up the views; called from [onViewCreated] unless the fragment is detached.
     */
    abstract fun initView(
        savedInstanceState: Bundle?
    )

    /**
     * Called in [onCreateView] before the layout from [getLayoutResId] is inflated.
     */
    open fun onBeforeInflate() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onBeforeInflate()
        mRootView = inflater.inflate(getLayoutResId(), container, false)
        TrendLog.i("DialogFragment", "enter dialog fragment${javaClass.simpleName}")
        return mRootView
    }

    fun getRootView() = mRootView

    fun setRootView(view: View?) {
        mRootView = view
    }

    /**
     * Looks the view up in the fragment's view and caches it until the view is destroyed.
     */
    open fun findViewCached(id: Int): View? {
        // Only hits are stored: if the view is not yet created or the id is missing, null is
        // returned and nothing is cached, so a later call looks again.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    fun getDismissListener() = mOnDismiss

    fun setDismissListener(callback: () -> Unit) {
        this.mOnDismiss = callback
    }

    override fun dismiss() {
        // Always uses dismissAllowingStateLoss, so dismissing after the host has saved its state
        // does not throw the way a plain commit would.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal, each time the dialog is dismissed.
        mOnDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup is skipped while the fragment is detached, but analytics reporting below still
        // runs.
        if (!isDetached) {
            initView(savedInstanceState)
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        TrendLog.i("DialogFragment","quite dialog fragment${javaClass.simpleName}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view holds new view objects under the same ids, so stale cache entries must
        // not survive past this point.
        clearViewCache()
    }

    fun showTextMessage(text: String, isClick: Boolean, isDismissBottSet: Boolean){
        SnackBarUtil.show(DialogStyle.TEXT,text,isClick,isDismissBottSet)
    }

    fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    fun dismissProgress() {
        (activity as? BaseActivity)?.dismissProgress()
    }

    open fun updateProgress(progress: Int) {
        (activity as? BaseActivity)?.updateProgress(progress)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    open fun applyTransparentStatusBar(window: Window) {
        // On API 21 and later the content is laid out behind the status bar and the bar is made
        // transparent; older versions fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var flags = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE  or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            window.decorView.systemUiVisibility = flags
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
