/*
 * Adapter that inflates layout_ai_home_item for each AiItemBean and exposes its construction
 * context; binding returns early when the holder is null.
 */
package app.ui.ai.chat.adapter

import android.content.Context
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AiHomeAdapter(context: Context) :
    BaseQuickAdapter<AiItemBean, BaseQuickViewHolder>(context,
        R.layout.layout_ai_home_item
    ) {

    private val appContext = context

    fun getContext() = appContext

    override fun convert(holder: BaseQuickViewHolder?, bean: AiItemBean?) {

        holder ?: return

        holder.itemView.run {

        }

    }
}
