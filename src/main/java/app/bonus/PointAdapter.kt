/*
 * Binds each CoinMdseBean into an item_point row. It shows the selected state, the title in two
 * views, the description, the current price converted to dollars, and a rounded savings percentage
 * formatted through R.string.saved.
 */
package app.bonus

import android.content.Context
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.item_point.view.*
import kotlin.math.roundToInt

class PointAdapter(context: Context) : BaseQuickAdapter<CoinMdseBean, BaseQuickViewHolder>(context, R.layout.item_point) {
    override fun convert(baseViewHolder: BaseQuickViewHolder?, item: CoinMdseBean?) {
        baseViewHolder?.itemView?.apply {
            isSelected = item?.isChoosed == true
            val currentPrice = item?.currentPrice ?: 0.0
            // originalPrice is text parsed as a float, and a non-numeric value throws
            // NumberFormatException; null falls back to 1.
            val originalPrice = item?.originalPrice?.toFloat() ?: 1f
            tv_bonus_name.text = item?.title
            tv_bonus_title.text = item?.title
            tv_bonus_per_day.text = item?.description
            // Divides by 100 for display, so 499 shows as "$4.99".
            tv_bonus_current.text = "$${currentPrice / 100.0}"
            // Original "999" and current 499 give (500 * 100) / 999 ≈ 50.05, which rounds to 50.
            val percent = ((originalPrice - currentPrice) * 100) / originalPrice
            val percentS = percent.roundToInt()
            this.tv_bonus_save.text = String.format(context.getString(R.string.saved), percentS)
        }
    }
}
