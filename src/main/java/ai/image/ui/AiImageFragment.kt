/*
 * Shows a paginated list of AI-generated images, with a draw button and an optional ad banner on
 * top. The view model is created in initData, and its aiImageList observer feeds results into the
 * inherited list handling. Refresh and load-more both call loadAiImageList and rely on that
 * observer for the answer. The draw button's container shakes every three seconds through a
 * callback that re-posts itself, and taps on items open a gallery detail page through
 * FlutterManager.
 */
package ai.image.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.codes.ExtraKeys
import app.feed.adapter.ai.AiImageAdapter
import app.flutter.bridge.FlutterManager
import app.ads.AdManager
import app.ui.base.BaseListFragment3
import ai.viewmodel.coroutines.SilentZoneViewModel
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.model.AiImageBean
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.btn_ai_image.*
import kotlinx.android.synthetic.main.fragment_base_list.*

class AiImageFragment : BaseListFragment3<AiImageBean>() {
    private var viewModel: SilentZoneViewModel? = null
    val fragmentTag = "AiImageFragment"

    private var pageInfo3 = ""
    private var loadingStage = 0L
    private var dataLoaded = false
    private var sourceId = ""
    private var pageIndex2 = -1
    override fun initView() {
        super.initView()
        loadingStage = 1L
        pageInfo3 = arguments?.getString(ExtraKeys.categoryNameKey, "") ?: ""
    }

    override fun initData() {
        sourceId = arguments?.getString(ExtraKeys.trackingSourceKey, "") ?: ""
        // Must run before any request: refresh and load-more use safe calls on viewModel, so they
        // do nothing while it is null.
        viewModel = ViewModelProvider(this).get(SilentZoneViewModel::class.java)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A result counts
        // as success only when isSuccess is set and result is non-null; anything else falls
        // through to finishRefresh.
        viewModel?.aiImageList?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess && result.result != null) {
                val songList: List<AiImageBean> = result.result!!.list
                // A missing pageInfo becomes an empty string before it reaches the base list
                // handling.
                handleSuccessWithPageInfo(
                    songList,
                    result.result?.pageInfo ?: ""
                )
                // Sends the current wall-clock time and pageIndex2, which nothing in this class
                // moves from -1.
                trackRequestSuccess(System.currentTimeMillis(), pageIndex2)
            } else finishRefresh()
        }

    }

    private fun trackRequestSuccess(
        loadingTime: Long,
        pageIndex: Int,
    ) {
        TrackingHelper.event(TrackingEvent.REQ_SUCCESS_HOME_PAGE)
            .addParams(TrackingKey.TIME, loadingTime)
            .addParams(TrackingKey.PAGE_INDEX, pageIndex)
            .track()
    }

    override fun startLoadMore() {
        super.startLoadMore()
        // Load-more and refresh send the same request with pageInfo, and the data comes back
        // through the observer set up in initData.
        viewModel?.loadAiImageList(pageInfo)
    }

    override fun onRefresh() {
        super.onRefresh()
        Log.i("TAG", "REFRESH_SZONE_LIST  refreshData")
        viewModel?.loadAiImageList(pageInfo)
    }

    override fun initView(view: Bundle?) {
        super.initView(view)
        rv.setPadding(
            DensityUtil.dpToPx(10),
            DensityUtil.dpToPx(0),
            DensityUtil.dpToPx(10),
            DensityUtil.dpToPx(10)
        )
        // Attaches the draw-button layout to cl_root. The synthetic views sl and iv_draw used
        // below come from this layout, so this has to run before they are touched.
        layoutInflater.inflate(R.layout.btn_ai_image, cl_root, true)
        sl.startShimmerAnimation()
        startShimmerLoop()
        iv_draw.setOnSingleClickListener {
            FBLogger.log("draw_btn_click", 0.0, null)
            FlutterManager.openDrawPage(requireActivity())
        }
        if (AccountManager.hasAd()) {
            // The banner is shown only when the callback reports 1; any other value leaves
            // adLayout untouched.
            AdManager.checkAd(5) {
                if (it == 1) {
                    AdManager.showBanner(adLayout)
                }
            }
        }
    }

    // Shakes sl, then posts itself on sl again after 3000 ms, so the shake repeats for as long as
    // sl resolves to a view.
    fun startShimmerLoop() {
        // A null sl ends the chain of posted callbacks.
        if (sl == null) return
        shakeView(sl)
        sl.postDelayed({ startShimmerLoop() }, 3000) // 每隔3秒再次执行抖动动画
    }

    // Runs five translationX steps in sequence: 0→-10→10→-10→10→0 pixels, lasting 50, 100, 100,
    // 100 and 50 ms. One shake therefore takes 400 ms and ends at rest, well inside the 3-second
    // loop.
    fun shakeView(view: View) {
        val shakeDuration = 50L
        val shakeSet = AnimatorSet()
        val shakeLeft =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                0f,
                -10f
            ).apply { duration = shakeDuration }
        val shakeRight =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                -10f,
                10f
            ).apply { duration = shakeDuration * 2 }
        val shakeLeft2 =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                10f,
                -10f
            ).apply { duration = shakeDuration * 2 }
        val shakeRight2 =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                -10f,
                10f
                                  ).apply { duration = shakeDuration * 2 }
        val shakeEnd =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                10f,
                0f
                                  ).apply { duration = shakeDuration }
        shakeSet.playSequentially(shakeLeft, shakeRight, shakeLeft2, shakeRight2, shakeEnd)
        shakeSet.start()
    }


    override var spanCount = 2

    override fun shouldRefreshOnCreate(): Boolean = true

    override fun handleSuccess(originList: List<AiImageBean>, b: Boolean?) {
        super.handleSuccess(originList, b)
        dataLoaded = true
    }

    override fun shouldShowErrorRefresh(): Boolean = true
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // pageInfo3 goes into the fragment's arguments, not outState. initView and
        // onViewStateRestored read it back from that same key.
        arguments?.putString(ExtraKeys.categoryNameKey, pageInfo3)
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        pageInfo3 = arguments?.getString(ExtraKeys.categoryNameKey, "") ?: ""
    }

    override fun createAdapter(): BaseQuickAdapter<AiImageBean, BaseQuickViewHolder> {
        val adapter = AiImageAdapter(requireContext())

        adapter.setOnItemClickListener { adapter_, view, position ->
            runCatching {
                val songBean = adapter.data[position]
                FBLogger.logObj("draw_list_item_click", 0.0, songBean)
                FBLogger.logObj("draw_same", 0.0, songBean)
                FlutterManager.openGalleryDetail(requireActivity(), songBean.id)
            }
        }
        return adapter
    }


    override fun getEmptyText(): CharSequence {
        return getString(R.string.no_content_)
    }




    override fun getFragmentName(): String {
        return "AiImageFragment"
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
