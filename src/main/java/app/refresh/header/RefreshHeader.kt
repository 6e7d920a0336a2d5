/*
 * Drives a pull-to-refresh header by swapping two Lottie views. While dragging, it shows
 * lav_refresh and sets that view's progress from the drag offset. When refreshing starts, it hides
 * lav_refresh, then shows and plays lav_refreshing, and it pauses that view on finish. The
 * refreshing flag stops a new drag from resetting the views while a refresh is running. The
 * released flag, set by markReleased and cleared by onReset, mutes the limit sound. The listener
 * gets true on an idle drag start, and false on drag end and on refresh finish.
 */
package app.refresh.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valtemex.melody.utils.dp
import app.widget.refresh.base.BaseRefreshHeader
import com.airbnb.lottie.LottieAnimationView
import com.valtemex.melody.R
import com.valtemex.melody.utils.sound.SoundId
import com.valtemex.melody.utils.sound.SoundPoolHelper
import kotlin.math.abs

class RefreshHeader(val onPullListener: (Boolean) -> Unit = {}) : BaseRefreshHeader() {
    var headerView: View? = null
    private var refreshing = false
    private var released = false

    override fun onLimitCrossed(rootView: View?, isDragging: Boolean) {

    }

    override fun onDragEnd(rootView: View?) {
        super.onDragEnd(rootView)
        onPullListener(false)
    }

    override fun onRefreshStart() {
        headerView?.let {
            it.findViewById<LottieAnimationView>(R.id.lav_refreshing).visibility = View.VISIBLE
            it.findViewById<LottieAnimationView>(R.id.lav_refreshing).playAnimation()
            it.findViewById<LottieAnimationView>(R.id.lav_refresh).visibility = View.GONE
            refreshing = true
        }
    }

    override fun getTriggerHeight(rootView: View?): Int {
        return 60.dp
    }

    override fun getMaxDragHeight(): Int = 0

    // Pull progress follows the drag offset relative to the header height
    override fun onPulling(rootView: View, offset: Int) {
        // Progress is |offset| divided by the root height, so an offset of -30 with a height of
        // 120 gives 0.25.
        rootView.findViewById<LottieAnimationView>(R.id.lav_refresh)
                .setProgress(abs(offset.toFloat() / rootView.height))
    }

    override fun onRefreshFinish() {
        // Before createView runs, headerView is null, so only the listener call below takes
        // effect.
        headerView?.let {
            it.findViewById<LottieAnimationView>(R.id.lav_refreshing).pauseAnimation()
            refreshing = false
        }
        onPullListener(false)
    }

    override fun onLimitReached() {
        super.onLimitReached()
        // The sound plays only if markReleased has not been called since the last onReset.
        if (!released) {
            SoundPoolHelper.playOnce(SoundId.REFRESH)
        }
    }

    override fun onDragStart(rootView: View?) {
        super.onDragStart(rootView)
        if (!refreshing) {
            headerView?.let {
                it.findViewById<LottieAnimationView>(R.id.lav_refreshing).visibility = View.GONE
                it.findViewById<LottieAnimationView>(R.id.lav_refresh).visibility = View.VISIBLE
            }
            onPullListener.invoke(true)
        }
    }

    override fun onReset() {
        super.onReset()
        released = false
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        if (headerView == null) {
            // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup
            // itself, so headerView and the ex_header id both refer to that container.
            headerView = inflater.inflate(R.layout.layout_melody_header, viewGroup)?.apply {
                id = R.id.ex_header
            }
        }
        // After the first call, the same view is returned, because the null check above inflates
        // only once.
        return headerView!!
    }

    fun markReleased() {
        this.released = true
    }
}
