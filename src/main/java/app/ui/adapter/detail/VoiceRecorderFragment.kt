/*
 * Drives a press-and-hold voice recording panel: pressing ll_press starts VoiceRecorder, sliding
 * up past the recorder bar marks the take as canceled, and lifting the finger stops it and reports
 * its length through onRecordFinished. The touch handler, a once-per-second counting coroutine and
 * a width animator share the flags recording, canceled, pendingReset and countdownDone, and also
 * recordedMillis. Each second of recording widens the background bar, and from 50 s on a red
 * countdown shows. At the limit the coroutine ends the take on its own. Both stop paths hide the
 * views, then finish, then reset, because reset clears the values that finish reads.
 */
package app.ui.adapter.detail

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.valtemex.melody.utils.DensityUtil
import app.ui.base.BaseFragment
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.CommentsBean
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.extension.hide
import com.valtemex.melody.utils.extension.hideInBottom
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import com.valtemex.melody.utils.extension.show
import com.valtemex.melody.utils.extension.showInBottom
import com.valtemex.melody.utils.extension.showSnackBar
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.media.voice.VoiceRecorder
import com.valtemex.melody.utils.permission.PermissionUtil
import kotlinx.android.synthetic.main.layout_voice_recorder.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceRecorderFragment : BaseFragment() {

    private var comment: CommentsBean? = null

    // 最小Recording时间
    val minDuration = 1000
    // 最大Recording时间
    val countDownLimit = 59500

    // Finish Recording倒计时
    val countDownThreshold = 50000

    private val tag = VoiceRecorderFragment::class.java.simpleName

    var onKeyboardClick: () -> Unit = {

    }

    /**
     * Gets recordedMillis in milliseconds. It is called only when the take was not canceled and
     * lasted at least minDuration.
     */
    var onRecordFinished: (duration: Long) -> Unit = {

    }

    /**
     * Set to true on ACTION_DOWN. It turns false only about 300 ms after the views start hiding,
     * so a new press in that window is refused.
     */
    var recording = false

    /**
     * A true result makes ACTION_DOWN return false, so no recording starts.
     */
    var canRecord: () -> Boolean = {
        false
    }

    /**
     * Handle to the counting loop; cancelling it stops recordedMillis from growing.
     */
    private var countDownJob: Job? = null

    /**
     * Advances in whole 1000 ms steps, so it counts only completed seconds; a 1.9 s press reads as
     * 1000.
     */
    private var recordedMillis: Long = 0

    /**
     * Pixel budget for the bar's growth: screen height minus the bar's initial width and twice the
     * edge padding.
     */
    private var barMaxWidth: Int = 0

    /**
     * True while the finger is in the cancel zone. finishRecording reads it, so it must keep its
     * value until finishing is done.
     */
    private var canceled = false

    private var widthAnimator: ValueAnimator? = null

    /**
     * Set after the counter ends a take by itself. It swallows the finger's next UP or CANCEL, so
     * the take is not finished twice, and it blocks MOVE handling until then.
     */
    private var pendingReset = false

    var onFunctionClick: () -> Unit = {

    }

    /**
     * Once the final countdown has begun, this keeps the bar red when the finger leaves the cancel
     * zone.
     */
    private var countdownDone = false

    var hintText: String = ""
        set(value) {
            field = value
            // Safe call, because the hint may be set before the view exists; initView applies the
            // stored value later.
            tv_press?.text = value
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        ll_voice_function.setOnSingleClickListener{
            onFunctionClick()
        }

        // Starting bar background; resetRecordingView and leaving the cancel zone rebuild this
        // same drawable.
        iv_9_bg.background = GradientDrawable().apply {
            setColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        MainApplication.instance,
                        R.color.main_tint
                    )
                )
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = DensityUtil.dp2px(16f)
        }

        barMaxWidth =
            (DisplayUtil.getScreenHeight(requireContext()) - resources.getDimension(R.dimen.record_bg_init_width) -
                    2 * resources.getDimension(R.dimen.home_padding_edge_28)).toInt()

        iv_btn_keyboard_in_voice.setOnSingleClickListenerWithAnim {
            onKeyboardClick()
        }

        // Every press, move and release on ll_press goes to onTouchRecord, which returns whether
        // the event is consumed.
        ll_press.setOnTouchListener { v, event ->
            onTouchRecord(v, event)
        }

        vumeter.resume(true)

        // Applies a hint that was set before the view was created.
        if (hintText.isNotEmpty()) {
            tv_press.text = hintText
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_voice_recorder
    }

    override fun getFragmentName(): String {
        return "VoiceRecorderFragment"
    }

    // 开启宽度动画
    private fun startWidthAnimation() {
        // Each call grows the bar by barMaxWidth/60/4 over one second. For example, 960 px gives
        // 960/60 = 16, then 16/4 = 4 px per recorded second, starting from whatever width the bar
        // has now.
        widthAnimator = ValueAnimator.ofInt(
            iv_9_bg.layoutParams.width,
            iv_9_bg.layoutParams.width + barMaxWidth / 60 / 4
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> onWidthAnimationUpdate(animation) }
            start()
        }
    }

    // 更新宽度动画的回调
    private fun onWidthAnimationUpdate(animation: ValueAnimator) {
        // Writes into the existing layout params, so requestLayout is needed for the new width to
        // take effect.
        iv_9_bg.layoutParams.width = animation.animatedValue as Int
        iv_9_bg.requestLayout() // 请求布局重新计算宽度
    }

    private fun finishRecording() {
        // The recorder is stopped first, whether the take is kept, canceled or too short.
        VoiceRecorder.stopRecord()
        if (canceled) {
            TrendLog.i(tag,"取消录音")
        } else {
            // Uses the whole-second count, so any press shorter than one full second is rejected
            // with a snackbar, and onRecordFinished is not called.
            if (recordedMillis < minDuration) {
                (requireActivity() as BaseActivity).showSnackBar(
                    getString(R.string.record_time_too_short),
                    true,
                    true
                )
                TrendLog.i(tag,"录音时间过短")
                return
            }
            TrendLog.i(tag,"录音完成")
            onRecordFinished(recordedMillis)
        }
    }

    // 重置取消图标
    private fun resetCancelIcon() {
        iv_cancel.setImageResource(R.mipmap.icon_voice_recorder_cancel)
        iv_cancel.scaleX = 1f
        iv_cancel.scaleY = 1f
    }

    /**
     * The views are hidden at once. finishCallback runs on the main thread only after a 300 ms
     * delay on a background coroutine.
     */
    private fun hideRecordingView(finishCallback: () -> Unit) {
        vrb.hide(0)
        voice_container.hide(0)
        vrb.hideInBottom()
        v_bg.hide(0)
        iv_cancel.hide(0)
        tv_desc2.visibility = View.GONE
        tv_desc.visibility = View.GONE
        GlobalScope.launch {
            delay(300)
            GlobalScope.launch(Dispatchers.Main) {
                finishCallback()
            }
        }
    }

    // 判断是否处于取消录音区域
    private fun isTouchInCancelZone(event: MotionEvent): Boolean {
        // Compares the touch's y, in ll_press coordinates, with how far vrb sits below
        // ll_voice_content; a point above that offset counts as canceling.
        return event.y < (vrb.y - ll_voice_content.y)
    }

    // 按住录音
    private fun onTouchRecord(v: View, event: MotionEvent?): Boolean {
        // The event is never null when the system dispatches touches to this listener.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                if (recording) {
                    return false
                }
                // 返回true时不开始录音
                if (canRecord()) {
                    // Returning false here declines the gesture, so the later MOVE and UP events
                    // are not delivered to this listener.
                    return false
                }

                // 检查是否有录音权限
                if (!PermissionUtil.hasPermissions(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                    // Asks for the microphone permission and returns true without recording. The
                    // user has to press again once the permission is granted.
                    PermissionUtil.requestMicPermission(this@VoiceRecorderFragment) {

                    }
                    return true
                }
                recording = true
                // 显示录音界面
                showRecordingView()
                // 开始录音并计时
                if (VoiceRecorder.startRecord()) {
                    // The counter starts only if the recorder reports a successful start;
                    // otherwise recordedMillis stays 0 and release reports the take as too short.
                    startCountDown()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The counter has already finished and reset this take, so the finger's release is
                // only acknowledged.
                if (pendingReset) {
                    pendingReset = false
                    return false
                }
                // 停止宽度动画
                widthAnimator?.cancel()
                // 隐藏录音界面
                hideRecordingView {
                    // The same order repeats: hide, cancel counting, finish while canceled and
                    // recordedMillis still hold, then reset.
                    recording = false
                }
                // 取消倒计时
                cancelCountDown()
                // 完成录音
                finishRecording()
                // 重置录音界面
                resetRecordingView()
                TrendLog.i(tag,"MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP")
            }

            MotionEvent.ACTION_MOVE -> {
                // Ignores moves before recording starts or after an automatic finish.
                if (!recording || pendingReset) {
                    return true
                }
                // 滑动到取消区域取消录音
                if (isTouchInCancelZone(event)) {
                    // Entering the zone turns the bar red and shows the cancel hint. Releasing
                    // here makes finishRecording only stop the recorder.
                    enlargeCancelIcon()
                    // 修改iv_9_bg背景色为红色
                    iv_9_bg.background = GradientDrawable().apply {
                        setColor(ColorStateList.valueOf(resources.getColor(R.color.red_FF5C5C)))
                        cornerRadius = DensityUtil.dp2px(16f)
                    }
                    vrb.setShowCanceling(true)
                    tv_desc.visibility = View.VISIBLE
                    tv_desc2.visibility = View.GONE
                    canceled = true
                } else {
                    resetCancelIcon()
                    // Once the final countdown is showing, its red colour is kept rather than
                    // going back to the tint.
                    if (!countdownDone) {
                        // 恢复iv_9_bg背景色
                        iv_9_bg.background = GradientDrawable().apply {
                            setColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        MainApplication.instance,
                                        R.color.main_tint
                                    )
                                )
                            )
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            cornerRadius = DensityUtil.dp2px(16f)
                        }
                    }
                    vrb.setShowCanceling(false)
                    tv_desc.visibility = View.GONE
                    tv_desc2.visibility = View.VISIBLE
                    canceled = false
                }
            }
        }
        return true
    }

    // 重置录音界面
    private fun resetRecordingView() {
        // Runs after finishRecording, because zeroing recordedMillis and canceled earlier would
        // change what it reports.
        countdownDone = false
        canceled = false
        resetCancelIcon()
        recordedMillis = 0
        tv_desc.visibility = View.GONE
        vumeter.visibility = View.VISIBLE
        tv_desc2.visibility = View.GONE
        tv_count_down_last.visibility = View.GONE
        tv_record_title.visibility = View.VISIBLE
        vrb.setShowCanceling(false)
        // 恢复iv_9_bg宽度
        iv_9_bg.layoutParams.width = resources.getDimension(R.dimen.record_bg_init_width).toInt()
        // Puts the bar back to its starting width, undoing every width animation step.
        iv_9_bg.requestLayout() // 请求布局重新计算宽度
        // 恢复iv_9_bg背景色
        iv_9_bg.background = GradientDrawable().apply {
            setColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        MainApplication.instance,
                        R.color.main_tint
                    )
                )
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = DensityUtil.dp2px(16f)
        }
    }

    // 将取消录音图标放大
    private fun enlargeCancelIcon() {
        iv_cancel.setImageResource(R.mipmap.icon_voice_recorder_cancel_white)
        iv_cancel.scaleX = 1.2f
        iv_cancel.scaleY = 1.2f
    }

    // 显示录音界面
    private fun showRecordingView() {
        vrb.show()
        tv_desc2.show()
        voice_container.show()
        vrb.showInBottom(
            i = resources.getDimension(R.dimen.voice_recorder_height_137).toInt()
        )
        v_bg.show()
        iv_cancel.show()
        // Sound levels under 3 pause the vumeter, and anything higher resumes it. onDestroyView
        // replaces this listener with an empty one.
        VoiceRecorder.onDbListener = {
            if (it < 3) {
                vumeter.pause(true)
            } else {
                vumeter.resume(true)
            }
        }
    }

    // 每秒累计录音时长，到达上限后自动结束录音
    private fun startCountDown() {
        // The loop runs until recordedMillis reaches countDownLimit (59500). The steps 1000, 2000
        // … 60000 stop after the 60th second, because 59000 is still below the limit.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            while (recordedMillis < countDownLimit) {
                delay(1000)
                recordedMillis += 1000
                // Each second the bar grows, and from countDownThreshold on the countdown shows.
                GlobalScope.launch(Dispatchers.Main) {
                    startWidthAnimation()
                    if (recordedMillis >= countDownThreshold) {
                        // Long integer division. At 50000: (59500−50000)/1000 = 9. At 59000 the
                        // result is 0, and at 60000 it is −500/1000, which also gives 0.
                        val lastSeconds = (countDownLimit - recordedMillis) / 1000
                        countdownDone = true
                        tv_count_down_last.visibility = View.VISIBLE
                        tv_count_down_last.text =
                            getString(R.string.finish_record, lastSeconds)
                        iv_9_bg.background = GradientDrawable().apply {
                            setColor(ColorStateList.valueOf(resources.getColor(R.color.red_FF5C5C)))
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            cornerRadius = DensityUtil.dp2px(16f)
                        }
                        tv_record_title.visibility = View.GONE
                        vumeter.visibility = View.GONE
                    }
                }
            }
            // Automatic finish when the limit is reached: the take is reported while the finger
            // may still be down, and pendingReset then absorbs the later release.
            GlobalScope.launch(Dispatchers.Main) {
                widthAnimator?.cancel()
                hideRecordingView {
                    recording = false
                }
                finishRecording()
                resetRecordingView()
                pendingReset = true
            }
        }
    }

    private fun cancelCountDown() {
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        // An active counter means a take is still running, so the recorder is stopped before the
        // views go away.
        if (countDownJob?.isActive == true) {
            VoiceRecorder.stopRecord()
        }
        cancelCountDown()
        widthAnimator?.cancel()
        // Drops the listener, which refers to this fragment's vumeter, so later level callbacks do
        // not touch destroyed views.
        VoiceRecorder.onDbListener = {}
        recording = false
        pendingReset = false
        canceled = false
        countdownDone = false
        recordedMillis = 0
        super.onDestroyView()
    }
}
