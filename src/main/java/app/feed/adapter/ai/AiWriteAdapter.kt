/*
 * Binds a writing card with a rounded 12dp background, an icon, a title and a description, all
 * from one AiWriteBean. Null image fields reach the loaders as empty strings. Null text fields set
 * the text to null, and a null holder skips the bind.
 */
package app.feed.adapter.ai

import android.content.Context
import com.valtemex.melody.utils.dip
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.AiWriteBean
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.utils.extension.loadRoundCornerImage
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.android.synthetic.main.layout_item_ai_write.view.*

class AiWriteAdapter(context: Context) :
    BaseQuickAdapter<AiWriteBean, BaseQuickViewHolder>(context, R.layout.layout_item_ai_write) {

    override fun convert(helper: BaseQuickViewHolder?, item: AiWriteBean?) {
        helper?.itemView?.run {
            iv_bg.loadRoundCornerImage(item?.bgPic?: "", 12.dip)
            iv_icon.loadImage(item?.icon?: "")
            tv_title.text = item?.title
            tv_desc.text = item?.description
        }
    }
}
