/*
 * A builder gathers a title, optional prefilled text and a string callback, and the companion
 * copies them into a new dialog's private fields before the dialog is shown. Later, initView reads
 * those fields to fill the title and input. Confirm passes the current input text to the callback
 * and then dismisses. Cancel dismisses without calling the callback.
 */
package app.dialog

import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.TextView
import app.ui.base.CenterDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class TextInputDialog : CenterDialogFragment() {

    private var title: String = ""
    private var defaultInput: String = ""
    /**
     * Defaults to a no-op, so confirming without withCallback only dismisses.
     */
    private var callback: (String) -> Unit = {}
    override fun initView(savedInstanceState: Bundle?) {
        // An empty default leaves the EditText as the layout inflated it.
        if (defaultInput.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.et).setText(defaultInput)
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnSingleClickListener {
            // The text is read at click time, so an edit from "abc" to "abcd" delivers "abcd".
            callback(requireView().findViewById<EditText>(R.id.et).text.toString())
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_text_input
    override fun getDialogHeight(): Int = LayoutParams.WRAP_CONTENT

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder {
        var title: String = ""
        var defaultInput: String = ""
        var callback: (String) -> Unit = {}

        /**
         * Each with-method returns this same Builder through apply, so calls chain before build.
         */
        fun withTitle(title: String) = apply {
            this.title = title
        }

        fun withDefaultInput(defaultInput: String) = apply {
            this.defaultInput = defaultInput
        }

        fun withCallback(callback: (String) -> Unit) = apply {
            this.callback = callback
        }

        fun build(): TextInputDialog {
            return buildDialog(this)
        }
    }

    companion object {
        fun newBuilder() = Builder()

        /**
         * Values are set on the fresh instance before any view exists, so initView, which runs
         * later, sees them.
         */
        private fun buildDialog(builder: Builder): TextInputDialog {
            return TextInputDialog().apply {
                title = builder.title
                callback = builder.callback
                defaultInput = builder.defaultInput

            }

        }

    }
}
