/*
 * Bottom sheet dialog that offers watch and change actions for a personal background picture.
 * Callers set the visibility flags and action lambdas before the view is built, because initView
 * reads the flags only once.
 */
package app.ui.dialog.bgpic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.base.BottomDialogFragment
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import kotlinx.android.synthetic.main.dialog_personal_bg_pic_operation.*

class PersonalBgPicDialog : BottomDialogFragment() {

    // By default the change row is hidden and the watch row is shown.
    var changePicVisible = false

    var watchPicVisible = true

    var changePicAction : (() -> Unit) = {}
    var watchPicAction : (() -> Unit) = {}

    override fun getLayoutResId(): Int {
        return R.layout.dialog_personal_bg_pic_operation
    }

    override fun initView(bundle: Bundle?) {
        if (!changePicVisible) {
            tv_change_pic.visibility = View.GONE
        }

        if (!watchPicVisible) {
            tv_watch_pic.visibility = View.GONE
        }

        // Each listener reads its action property at click time, so reassigning an action after
        // the dialog is shown still takes effect.
        tv_watch_pic.apply {
            setOnSingleClickListener {
                watchPicAction.invoke()
            }
        }

        tv_change_pic.apply {
            setOnSingleClickListener {
                changePicAction.invoke()
            }
        }
    }

    // Wrapping content lets the sheet shrink when a row is gone.
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    fun setChangePicVisibleFlag(visible: Boolean) {
        changePicVisible = visible
    }

    fun setWatchPicVisibleFlag(visible: Boolean) {
        watchPicVisible = visible
    }

}
