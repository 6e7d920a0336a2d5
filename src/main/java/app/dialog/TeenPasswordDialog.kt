/*
 * Shows a centered dialog asking for a four-character code to leave teen mode. The stored code is
 * read from KVPrefs when the fragment is created, and confirm is enabled only when exactly four
 * characters are entered. A match clears the teen-mode flag, posts false on the SWITCH_TEEN_MODE
 * bus channel and closes the dialog. Callers should use showNow, because that override applies the
 * window background and gravity.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseDialogFragment
import com.tuo.customview.VerificationCodeView
import com.valtemex.melody.R
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus

class TeenPasswordDialog : BaseDialogFragment() {
    /**
     * Read once when the instance is created, so changes to the stored code after that are not
     * seen.
     */
    private val teenPassword:String = KVPrefs.getString("KEY_TEEN_PWD", "")

    fun applyDialogWindow() {
        dialog?.setCancelable(true)
        this.dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.drawable.shape_bg_dialog_teenager)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_teen_pwd
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<VerificationCodeView>(R.id.vcv).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun deleteContent() {
                // Removing a digit dims and disables confirm and hides any earlier mismatch
                // message.
                requireView().findViewById<TextView>(R.id.tv_confirm).alpha = 0.5f
                requireView().findViewById<TextView>(R.id.tv_confirm).isClickable = false
                requireView().findViewById<TextView>(R.id.tv_error).visibility = View.GONE
            }

            override fun inputComplete() {
                // Only exactly four characters enable confirm. Any other length, such as three,
                // keeps it at 0.5 alpha and not clickable.
                if (requireView().findViewById<VerificationCodeView>(R.id.vcv).inputContent.length == 4) {
                    requireView().findViewById<TextView>(R.id.tv_confirm).alpha = 1.0f
                    requireView().findViewById<TextView>(R.id.tv_confirm).isClickable = true
                } else {
                    requireView().findViewById<TextView>(R.id.tv_confirm).alpha = 0.5f
                    requireView().findViewById<TextView>(R.id.tv_confirm).isClickable = false
                }
                requireView().findViewById<TextView>(R.id.tv_error).visibility = View.GONE
            }
        })

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnSingleClickListenerWithAnim {
            // A mismatch only reveals the error text and leaves the input for the user to edit.
            if (requireView().findViewById<VerificationCodeView>(R.id.vcv).inputContent == teenPassword) {
                quitTeenMode()
            } else {
                requireView().findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Any exception from showing or styling is printed instead of thrown. If super.showNow
        // throws, applyDialogWindow is skipped.
        runCatching {
            super.showNow(manager, tag)
            applyDialogWindow()
        }.onFailure {
            (it as java.lang.Throwable).printStackTrace()
        }
    }


    private fun quitTeenMode() {
        showToast(getString(R.string.quit_teen_mode_success))

        // Both the stored flag and the bus event are updated, so later reads and live observers
        // agree.
        KVPrefs.putBoolean("KEY_OPEN_TEEN_MODE", false)
        LiveEventBus.get().with("SWITCH_TEEN_MODE").postValue(false)

        dismissAllowingStateLoss()
    }
}
