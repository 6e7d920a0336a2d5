/*
 * A full-screen dialog that cannot be cancelled, with a close button and a play/stop toggle. The
 * play handler sets the icon for the new state, notifies the listener, then flips playing. The
 * close handler calls onClose and then dismisses.
 */
package app.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_daily_voice.*

class DailyVoiceDialog : BaseDialogFragment() {
    // The private setter means the listener is only assigned through setPlayStateChangeListener.
    var listener: VoiceDialogListener? = null
        private set

    fun setPlayStateChangeListener(listener: VoiceDialogListener?) {
        this.listener = listener
    }

    // Starts false and changes only in the play click handler, after the listener call, so
    // onPlayStateChanged still sees the old value; from false, the icon becomes stop and then
    // playing turns true.
    var playing = false

    override fun getLayoutResId() = R.layout.dialog_daily_voice

    // requestFeature must run before content is added to the window, which is why it sits here
    // rather than in initView.
    override fun onBeforeInflate() {
        // Back presses and outside touches do not close it, so iv_close is the only way out.
        isCancelable = false
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        iv_close.setOnSingleClickListener {
            listener?.onClose()
            // Dismisses even if the host state was already saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        iv_play.setOnSingleClickListener {
            if (playing) {
                iv_play.setImageResource(R.mipmap.home_viocebar_icon_play)
                listener?.onPlayStateChanged()
            } else {
                iv_play.setImageResource(R.mipmap.home_viocebar_icon_stop)
                listener?.onPlayStateChanged()
            }
            playing = !playing
        }
    }
}
