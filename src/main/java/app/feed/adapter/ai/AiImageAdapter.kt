/*
 * Loads each item's image into a view with 12dp rounded corners and passes ai_placeholder as the
 * third argument. A null item or null image is not skipped: an empty string is passed to the
 * loader instead.
 */
package app.feed.adapter.ai

import android.content.Context
import com.valtemex.melody.utils.dip
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.AiImageBean
import com.valtemex.melody.utils.extension.loadRoundCornerImage
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.layout_item_ai_image.view.*

class AiImageAdapter(context: Context) :
    BaseQuickAdapter<AiImageBean, BaseQuickViewHolder>(context, R.layout.layout_item_ai_image) {

    override fun convert(helper: BaseQuickViewHolder?, item: AiImageBean?) {
        helper?.itemView?.run {
            iv_bg.loadRoundCornerImage(item?.image?: "", 12.dip, R.mipmap.ai_placeholder)
        }
    }
}
