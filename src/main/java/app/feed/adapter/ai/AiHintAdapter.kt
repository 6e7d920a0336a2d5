/*
 * Binds a hint string into each item and sets its right margin. The last item gets 28dp and every
 * other item gets 6dp, so with 5 hints position 4 gets 28dp. Both branches set the margin, because
 * a recycled view keeps the margin from its last position.
 */
package app.feed.adapter.ai

import android.content.Context
import android.view.ViewGroup
import com.valtemex.melody.utils.dip
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.layout_item_ai_hint.view.*

class AiHintAdapter(context: Context) :
    BaseQuickAdapter<String, BaseQuickViewHolder>(context, R.layout.layout_item_ai_hint) {

    override fun convert(helper: BaseQuickViewHolder?, item: String?) {
        helper?.itemView?.run {
            tv_hint.text = item
            if (helper.layoutPosition == data.size - 1) {
                (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 28.dip
            } else {
                (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 6.dip
            }
        }
    }
}
