package app.ui.ai.chat.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.weiget.adapter.BaseMultiItemQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.home.TagLayout
import com.valtemex.melody.utils.dp2px

class AiListAdapter(
    val context: Context
) : BaseMultiItemQuickAdapter<AiItemBean, BaseQuickViewHolder>(context, dataList = mutableListOf()) {

    init {
        addItemType(1, R.layout.layout_ai_home_item_v2_left)
        addItemType(2, R.layout.layout_ai_home_item_v2_right)
    }

    /**
     * Data rows alternate layouts by position: even positions use the left layout (type 1), odd
     * positions the right (type 2). Positions past the data, such as headers or footers, keep the
     * base adapter's type.
     */
    override fun getItemViewType(p: Int): Int {
        return if (p < data.size) {
            if (p % 2 == 0) {
                1
            } else {
                2
            }
        } else {
            super.getItemViewType(p)
        }
    }

    private fun bindTags(
        holder: BaseQuickViewHolder,
        bean: AiItemBean?
    ) {
        val tags = bean?.user?.authDetail?.split(",")
        if (tags.isNullOrEmpty()) {
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).removeAllViews()
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).isVisible = false
        } else {
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).removeAllViews()
            // Only the first tag is shown. The index is safe because split always yields at least
            // one element.
            val item = tags[0]
            val tagName = item.trim()
            if (tagName.isNotEmpty()) {
                val tag = TagLayout(holder.itemView.context)
                tag.setTagName(tagName)
                tag.setTagColor(
                    tag.context.resources.getColor(R.color.main_purple_694bff)
                )
                // The tag has a fixed 18dp height and no margins, unlike the wrapping tags in
                // AiItemAdapter.
                val params = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    18.dp2px
                )
                holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).addView(
                    tag,
                    params
                )
            }
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).isVisible = true
        }
    }

    override fun convert(
        holder: BaseQuickViewHolder?,
        bean: AiItemBean?
    ) {
        holder?.itemView?.let { view ->
            view.findViewById<ShapeableImageView>(R.id.iv_avatar).apply {
                // portrait is preferred over avatar; with neither present, an empty string is
                // passed.
                this.loadImage(bean?.user?.portrait ?: bean?.user?.avatar ?: "")
            }
            view.findViewById<TextView>(R.id.tv_nick_name).text = bean?.user?.nickname
            view.findViewById<TextView>(R.id.tv_desc).apply {
                this.text = bean?.user?.resume
            }
            bindTags(holder, bean)

            // Only the last row gets a 20dp bottom margin. Every other row is reset to 0 so a
            // recycled last-row view does not keep it. The cast assumes the parent supplies
            // MarginLayoutParams.
            if (holder.layoutPosition == (data.size - 1)) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 20.dp2px
            } else {
                (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
        }
    }


}
