/*
 * Shows a full-screen, non-cancelable countdown from 3 that ends by dismissing itself and calling
 * onSkip, either when time runs out or when skip is tapped. onBeforeInflate prepares the window,
 * and initView then starts a background coroutine that decrements the shared remainingSeconds each
 * second and posts each value to the label on the main thread. timerJob links that loop to the
 * skip button and onDestroyView, which both cancel it.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimerDialog : BaseDialogFragment() {
    private val totalSeconds = 3
    /**
     * Written by the background loop and read by the main-thread label updates.
     */
    private var remainingSeconds = totalSeconds
    var onSkip: () -> Unit = {}
    private var timerJob: Job? = null
    override fun onBeforeInflate() {
        isCancelable = false
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features have to be requested before content is added, which is why this runs
            // before inflation.
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_timer).text = remainingSeconds.toString()
        // Counts down once per second, then closes the dialog one second after reaching zero
        timerJob = GlobalScope.launch {
            // Starting from 3, the loop runs three times and shows 2, 1, 0, then waits another
            // second, so the dialog closes about four seconds after opening.
            while (remainingSeconds > 0) {
                delay(1000L)
                remainingSeconds--
                GlobalScope.launch(Dispatchers.Main) {
                    view?.findViewById<TextView>(R.id.tv_timer)?.text =
                        remainingSeconds.toString()
                }
            }
            delay(1000L)
            // As a child of the timer coroutine, this is cancelled along with timerJob if it has
            // not started yet.
            launch(Dispatchers.Main) {
                dismissAllowingStateLoss()
                onSkip()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_skip)
            .setOnSingleClickListener {
                // Cancelling first keeps the countdown from reaching its own dismissal after the
                // tap.
                timerJob?.cancel()
                dismissAllowingStateLoss()
                onSkip()
            }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_timer


    override fun onDestroyView() {
        // Stops the loop before the view is torn down, so no further countdown steps run.
        timerJob?.cancel()
        super.onDestroyView()
    }
}
