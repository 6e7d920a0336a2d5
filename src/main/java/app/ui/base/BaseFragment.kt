/*
 * Provides a base for ordinary fragments with the same flow as the dialog base: inflate the
 * subclass's layout, run initView from onViewCreated, and cache view lookups until the view is
 * destroyed. On attach it registers a back-press callback whose enabled state comes from
 * shouldHandleBackPress. It also keeps a page index and a list of event-bus keys, and the entries
 * under those keys are removed from LiveEventBus when the fragment is destroyed. scrollListToTop
 * works on the views with ids rv and srl in the subclass's layout.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scheme.SchemeHandler
import com.liaoinstan.springview.widget.SpringView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.log.TrendLog

abstract class BaseFragment : Fragment() {

    private var rootView:View? = null
    /**
     * A LinkedHashMap, so entries keep the order in which views were first looked up.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Starts at 0; setPageIndex and updatePageIndex both write it, and only updatePageIndex can be
     * overridden.
     */
    private var pageIndex:Int = 0

    /**
     * Starts empty; getEventKeys returns this same list, so keys added through it are removed in
     * onDestroy, while setEventKeys swaps in a different list.
     */
    private var mEventKeys = ArrayList<String>()

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Sets up the views; called from [onViewCreated].
     */
    abstract fun initView(savedInstanceState: Bundle?)


    abstract fun getFragmentName(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started and is removed when it is destroyed. The enabled flag is read once here, so a
        // later change in shouldHandleBackPress has no effect.
        requireActivity().onBackPressedDispatcher.addCallback(this, shouldHandleBackPress()) {
            onBackPressed()
        }
    }

    open fun shouldHandleBackPress() = false

    open fun onBackPressed() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutResId(),container,false)
        TrendLog.i("Fragment","enter fragment${getFragmentName()}")
        return rootView
    }

    /**
     * Looks the view up in the fragment's view and caches it until the view is destroyed.
     */
    open fun findViewCached(id: Int): View? {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        TrendLog.i("Fragment","quit fragment${getFragmentName()}")
        // Goes through the overridable getEventKeyList, which by default returns mEventKeys.
        LiveEventBus.get().removeKeyArr(getEventKeyList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun finishWithTransition() {
        // Finishes the whole host activity, not just this fragment, and does nothing when the
        // fragment is not attached.
        activity?.finishAfterTransition()
    }

    /**
     * 重置scheme的pendingUri
     */
    fun resetState() {
        // Writes a field on SchemeHandler rather than on this fragment, so the change is seen by
        // every reader of pendingUri.
        SchemeHandler.pendingUri = null
    }


    fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    fun dismissProgress() {
        (activity as? BaseActivity)?.dismissProgress()
    }

    fun updateProgress(progress: Int) {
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

    override fun onPause() {
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun getPageIndex(): Int {
        return pageIndex
    }
    fun setPageIndex(page:Int){
        pageIndex = page
    }
    fun getRootView() = rootView

    fun setRootView(view: View?) {
        rootView = view
    }

    open fun getEventKeyList(): ArrayList<String> {
        return mEventKeys
    }

    fun getEventKeys(): ArrayList<String> {
        return mEventKeys
    }

    fun setEventKeys(keys: ArrayList<String>) {
        mEventKeys = keys
    }

    open fun updatePageIndex(pageIndex:Int){
        this@BaseFragment.pageIndex = pageIndex
    }

    fun scrollListToTop(){
        val layoutManager = (findViewCached(R.id.rv) as RecyclerView?)?.layoutManager
        // A missing list or a layout manager that is not linear gives null, which counts as not 0.
        // So if the first visible item is 5, the list scrolls to 0 and the SpringView is told to
        // finish refreshing. At position 0 nothing is done.
        if ((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() != 0){
            (findViewCached(R.id.rv) as RecyclerView?)?.smoothScrollToPosition(0)
            (findViewCached(R.id.srl) as SpringView?)?.onFinishFreshAndLoadDelay()
        }
    }

}
