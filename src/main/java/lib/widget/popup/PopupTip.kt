package lib.widget.popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A pick-one list that drops from an anchor view (the login page's country-code picker). A tap
 * reports the item's position and text, then closes the list.
 */
class PopupTip private constructor(val window: ListPopupWindow) {

    class Builder(private val context: Context?) {
        private var cancelOnTouchOutside = true
        private var anchor: View? = null
        private var items: Array<String> = emptyArray()
        private var onItem: (Int, String) -> Unit = { _, _ -> }
        private var position = BOTTOM

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { cancelOnTouchOutside = cancel }

        fun anchor(view: View) = apply { anchor = view }

        /** [icons] are not drawn; the login page passes none. */
        fun setItems(items: Array<String>, icons: IntArray, onItem: (Int, String) -> Unit) = apply {
            this.items = items
            this.onItem = onItem
        }

        /** Only [BOTTOM], the list under the anchor, is laid out. */
        fun setPosition(position: Int) = apply { this.position = position }

        fun show(): PopupTip {
            val window = ListPopupWindow(context!!)
            window.anchorView = anchor
            window.isModal = cancelOnTouchOutside
            window.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
            window.setOnItemClickListener { _, _, index, _ ->
                onItem(index, items[index])
                window.dismiss()
            }
            window.show()
            return PopupTip(window)
        }
    }

    companion object {
        const val BOTTOM = 3
    }
}
