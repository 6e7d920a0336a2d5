/*
 * Shows a mixed list of step titles and descriptions. The init block maps each type id from
 * RegisterItemType to its layout, and convert fills the matching text view by checking the item's
 * class.
 */
package app.ui.register.adapter

import android.content.Context
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.BaseMultiItemQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

class RegisterStepAdapter(val context: Context) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseQuickViewHolder>(context, ArrayList()) {

    init {
        addItemType(RegisterItemType.getStepType(), R.layout.item_register_step)
        addItemType(RegisterItemType.getDescType(), R.layout.item_register_desc)
    }

    override fun convert(helper: BaseQuickViewHolder?, item: MultiItemEntity?) {
        // The view holder comes from the layout registered for the item's type. Items of any other
        // class are bound with no text set.
        if (item is RegisterStepItem) {
            helper?.itemView?.findViewById<TextView>(R.id.tv_title)?.text = item.text
        } else if (item is RegisterDescItem) {
            helper?.itemView?.findViewById<TextView>(R.id.tv_desc)?.text = item.text
        }
    }
}
