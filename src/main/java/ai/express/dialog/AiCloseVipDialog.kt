/*
 * Shows a centered, non-cancelable offer dialog that compares a product's original and current
 * price and counts down in hours, minutes and seconds. initView fills the price texts from bean
 * and wires the buy and close buttons to caller-supplied lambdas, then starts the countdown. The
 * countdown runs in a GlobalScope coroutine that posts each tick to the main thread. Its Job is
 * kept in countdownJob and cancelled on dismissal and when the view is destroyed.
 */
package ai.express.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.valtemex.melody.utils.DensityUtil
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
import app.ui.base.CenterDialogFragment
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_ai_close_vip.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiCloseVipDialog(private val countdownSeconds: Long, private val bean: CoinMdseBean) :
    CenterDialogFragment() {

    private var countdownJob: Job? = null

    /**
     * Set by the caller before the dialog is shown; the defaults do nothing.
     */
    var buyAction: () -> Unit = {}
    var closeAction: () -> Unit = {}

    override fun initView(savedInstanceState: Bundle?) {

        // Both prices are divided by 100 and truncated with toInt, not rounded, so an
        // originalPrice of 1999 shows as "$19".
        val originPrice = bean.originalPrice.toFloat()
        val nowPrice = bean.currentPrice

        tv_origin.text =
            getString(R.string.origin) + "$" + (originPrice / 100.0).toInt()
        tv_origin1.text =
            getString(R.string.restore_origin) + "$" + (originPrice / 100.0).toInt()
        // Example: original 1999 and current 999 give (1999 - 999) / 100.0 = 10.0, shown as "10".
        tv_decrease.text =
            ((originPrice - nowPrice) / 100.0).toInt().toString()
        tv_now.text =
            "$" + (nowPrice / 100.0).toInt() + "/" + getString(R.string.lifetime)

        // Each button runs its callback first and then dismisses, which also cancels the countdown
        // through the override below.
        tv_buy_direct.setOnSingleClickListener {
            buyAction.invoke()
            dismissAllowingStateLoss()
        }
        iv_close.setOnSingleClickListener {
            closeAction.invoke()
            dismissAllowingStateLoss()
        }

        startCountDown(countdownSeconds)
    }

    private fun startCountDown(time: Long) {
        var countdownTime = time
        // The loop runs time + 1 times and shows every value from time down to 0, so 3 shows 3, 2,
        // 1, 0. GlobalScope does not follow the fragment's lifecycle, so stopping relies on
        // countdownJob being cancelled.
        countdownJob = GlobalScope.launch {
            while (countdownTime >= 0) {
                // These launches are children of countdownJob, so cancelling it also drops pending
                // view updates. The catch keeps a failed view update from crashing the app.
                launch(Dispatchers.Main) {
                    try {
                        // 时
                        val hh = countdownTime / 3600
                        val hComplete = String.format("%02d", hh)
                        // 分
                        val mm = (countdownTime % 3600) / 60
                        val mComplete = String.format("%02d", mm)
                        // 秒
                        val ss = countdownTime % 60
                        val sComplete = String.format("%02d", ss)

                        tv_hour.text = hComplete
                        tv_minute.text = mComplete
                        tv_second.text = sComplete
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 暂停一秒
                delay(1000)
                // 一秒后递减
                countdownTime--
            }
            countdownJob?.cancel()
        }
    }

    override fun dismissAllowingStateLoss() {
        // Cancels before dismissing so no further tick writes to the views.
        countdownJob?.cancel()
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Also covers teardown paths that do not go through this class's dismissAllowingStateLoss.
        countdownJob?.cancel()
        super.onDestroyView()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        // Fixed 271dp width, converted to pixels for the current screen density.
        return DensityUtil.dp2px(context, 271f)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_ai_close_vip
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_drawable_dialog_transparent)
        // Back and outside taps do not close the dialog, so only the two buttons dismiss it.
        dialog?.setCancelable(false)
    }

}
