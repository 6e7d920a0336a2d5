/*
 * Bottom confirmation dialog that is set up through public properties. These must be assigned
 * before the view is built, because initView reads them once to fill in and show or hide the
 * title, the topic and both button texts. Tapping confirm or cancel dismisses the dialog and
 * reports true or false to resultCallback. isCancelable is set to false, so only those two buttons
 * close it. Null button texts fall back to the confirm and cancel string resources.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

class ConfirmDialog : BottomDialogFragment() {

    var titleVisible = true
    var cancelVisible = true
    var topicVisible = false
    var title: CharSequence = ""
    var topic: CharSequence = ""
        set(value) {
            field = value
            // A non-empty topic also turns topicVisible on. A later empty value leaves
            // topicVisible as it was, so the flag can only be switched off directly.
            if (value.isNotEmpty()) {
                topicVisible = true
            }
        }
    var cancelText: String? = null
    var confirmText: String? = null
    /**
     * This gravity is applied to both the title and the topic TextView.
     */
    var titleGravity: Int = Gravity.LEFT

    override fun getLayoutResId(): Int = R.layout.dialog_confirm

    override fun getDialogHeight(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnSingleClickListener {
            dismissAllowingStateLoss()
            resultCallback.invoke(true)
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnSingleClickListener {
            dismissAllowingStateLoss()
            resultCallback.invoke(false)
        }

        // This only hides the button; when cancelVisible is true, the button keeps its visibility
        // from the layout.
        if (!cancelVisible) {
            requireView().findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_confirm).text = confirmText ?: getString(R.string.confirm)
        requireView().findViewById<TextView>(R.id.tv_cancel).text = cancelText ?: getString(R.string.cancel)
        requireView().findViewById<TextView>(R.id.tv_title).text = title
        requireView().findViewById<TextView>(R.id.tv_title).gravity = titleGravity
        requireView().findViewById<TextView>(R.id.tv_topic_name).gravity = titleGravity
        requireView().findViewById<TextView>(R.id.tv_topic_name).text = topic
        requireView().findViewById<TextView>(R.id.tv_title).visibility =
            if (titleVisible) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_topic_name).visibility =
            if (topicVisible) View.VISIBLE else View.GONE
    }

    var resultCallback: (Boolean) -> Unit = {}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
