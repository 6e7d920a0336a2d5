package app.ui.ai.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.config.ui.text.span.DrawableSpan
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.utils.NumberUtils
import com.valtemex.melody.utils.extension.genColorWithAlpha
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.router.Routers
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.home.TagLayout
import com.valtemex.melody.utils.dp2px
import com.valtemex.melody.utils.px

class AiItemAdapter(
    val context: Context,
) : BaseQuickAdapter<AiItemBean, BaseQuickViewHolder>(context, R.layout.layout_ai_home_item) {

    /**
     * There are 11 colours picked by layoutPosition % 11, so row 11 reuses row 0's colour.
     */
    private val tagColors = intArrayOf(
        Color.parseColor("#A67A5B"),
        Color.parseColor("#59584C"),
        Color.parseColor("#A6A05B"),
        Color.parseColor("#5BA66E"),
        Color.parseColor("#5BA0A6"),
        Color.parseColor("#5B7AA6"),
        Color.parseColor("#745BA6"),
        Color.parseColor("#4C594F"),
        Color.parseColor("#A65B87"),
        Color.parseColor("#A65B5B"),
        Color.parseColor("#594C4C"),
    )

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildQuote(holder: BaseQuickViewHolder, s: String): CharSequence {
        // The text is padded with one space on each side so the two quote icons can replace those
        // spaces. For s = "hi" the builder is " hi " (length 4): the left icon takes 0..1 and the
        // right icon takes 3..4.
        val spannableString = SpannableStringBuilder(" $s ")
        val leftSpan = DrawableSpan(context.resources.getDrawable(R.mipmap.ic_quotation_left).mutate().apply {
            // The tint cycles through tagColors by row, so the quotes match that row's tags,
            // description colour and background.
            setTint(tagColors.get(holder.layoutPosition % tagColors.size))
            // Bounds must be set here, or the span has no size to draw at.
            setBounds(0, 0, 22.dp2px, 22.dp2px)
        })
        val rightSpan = DrawableSpan(context.resources.getDrawable(R.mipmap.ic_quotation_mark).mutate().apply {
            setTint(tagColors.get(holder.layoutPosition % tagColors.size))
            setBounds(0, 0, 22.dp2px, 22.dp2px)
        })
        // 这里的 0,1 就是最前面的空格，用引号图标替换掉这个空格
        spannableString.setSpan(leftSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 这里的 s.length + 1, s.length + 2 是字符串末尾的空格
        spannableString.setSpan(
            rightSpan,
            s.length + 1,
            s.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The top of the background is the row colour at 20% alpha, fading to white.
     */
    private fun setItemBackground(holder: BaseQuickViewHolder) {
        val drawable = createRoundedBackground(
            tagColors.get(holder.layoutPosition % tagColors.size).genColorWithAlpha(0.2f)
        )
        holder.itemView.background = drawable
    }

    private fun bindTags(
        holder: BaseQuickViewHolder,
        bean: AiItemBean?
    ) {
        // split(",") on a non-null string always returns at least one element, so the empty branch
        // is taken only when authDetail is null.
        val tags = bean?.user?.authDetail?.split(",")
        if (tags.isNullOrEmpty()) {
            // Recycled rows still hold the previous item's tags, so the box is cleared on both
            // branches.
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).removeAllViews()
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).isVisible = false
        } else {
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).removeAllViews()
            tags.forEach { item ->
                val tagName = item.trim()
                if (tagName.isNotEmpty()) {
                    val tag = TagLayout(holder.itemView.context)
                    tag.setTagName(tagName)
                    tag.setTagColor(
                        tagColors.get(
                            holder.layoutPosition % tagColors.size
                        )
                    )
                    val params = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Each tag gets an 8dp top and 12dp end gap inside the wrapping flex box.
                        setMargins(0, 8.dp2px, 12.dp2px, 0)
                    }
                    holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).addView(
                        tag,
                        params
                    )
                }
            }
            holder.itemView.findViewById<FlexboxLayout>(R.id.fl_tag_box).isVisible = true
        }
    }

    private fun createRoundedBackground(startColor: Int): Drawable {
        val gradientDrawable = GradientDrawable().apply {
            colors = intArrayOf(startColor, Color.WHITE)
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadius = 16.0f.px
        }
        return gradientDrawable
    }

    override fun convert(
        holder: BaseQuickViewHolder?,
        bean: AiItemBean?
    ) {
        holder?.itemView?.let { view ->
            view.findViewById<ShapeableImageView>(R.id.iv_avatar).apply {
                this.loadAvatar(bean?.user?.avatar)
            }
            view.findViewById<TextView>(R.id.tv_nick_name).text = bean?.user?.nickname
            view.findViewById<ImageView>(R.id.iv_gender)
                .setImageResource(if (bean?.user?.gender == 1) R.mipmap.ic_man else R.mipmap.ic_women)
            view.findViewById<TextView>(R.id.tv_desc).apply {
                this.setTextColor(tagColors.get(holder.layoutPosition % tagColors.size))
            }
            // When resume is null, the description is left empty. The chat count, avatar
            // click, tags and background are still rebound for this row.
            val resume = bean?.user?.resume
            view.findViewById<TextView>(R.id.tv_desc).text = resume?.let { buildQuote(holder, it) } ?: ""
            view.findViewById<TextView>(R.id.tv_chat_user_count).text =
                "${NumberUtils.simplifyNumber(bean?.chatUserNum?.toLong())}人聊过"
            view.findViewById<ShapeableImageView>(R.id.iv_avatar).setOnSingleClickListener {
                // A missing userId falls back to 0L.
                Routers.toMatureUserActivity(view.context, bean?.user?.userId ?: 0L)
            }
            bindTags(holder, bean)
            setItemBackground(holder)
        }
    }

}
