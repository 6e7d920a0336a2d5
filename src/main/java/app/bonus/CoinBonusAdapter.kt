/*
 * Binds each CoinMdseBean into an item_bonus_coin row. It shows the selected state, title,
 * description, struck-through original price and discount text, plus a countdown frame shown only
 * for a positive countdown.
 */
package app.bonus

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.item_bonus_coin.view.*

class CoinBonusAdapter(context: Context) : BaseQuickAdapter<CoinMdseBean, BaseQuickViewHolder>(context, R.layout.item_bonus_coin) {
    override fun convert(baseViewHolder: BaseQuickViewHolder?, item: CoinMdseBean?) {

        baseViewHolder?.itemView?.apply {
            // A null item or a null isChoosed leaves the row unselected.
            isSelected = item?.isChoosed == true
            tv_bonus_name.text = item?.priceTitle
            tv_desc.text = item?.description
            tv_bonus_origin.text = item?.originalPrice
            // The strike flag is OR-ed into the existing paint flags, so it stays set when a
            // recycled row is bound again.
            tv_bonus_origin.paintFlags = tv_bonus_origin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tv_bonus_save.text = item?.discount

            // A null item or null countdown falls back to 0 and hides the frame; a countdown of 30
            // shows it.
            if ((item?.countdown ?: 0) > 0) {
                fl_bonus_time.visibility = View.VISIBLE
            } else {
                fl_bonus_time.visibility = View.GONE
            }

        }
    }
}
