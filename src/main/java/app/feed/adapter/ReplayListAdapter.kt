/*
 * Binds each audio item into a card that shows column avatar, title, host, message, listener and
 * duration counts, and an optional hot-post quote block. One accent color is worked out per item
 * from its mainColor. That color tints the quote text and marks, the quote background, both
 * shadows and the play icon. The quote text is first cut to three lines within contentWidth, then
 * wrapped in quote-mark image spans by buildQuoteText. Rows are recycled, so each bind sets every
 * view again, including the quote block's visibility.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.graphics.rotationMatrix
import com.valtemex.melody.utils.dip
import com.valtemex.melody.utils.dp
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.AudiosBean
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.BitmapUtil
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.NumberUtils
import com.valtemex.melody.utils.TimeUtils
import com.valtemex.melody.utils.extension.ellipsizeString
import com.valtemex.melody.utils.extension.genColorWithAlpha
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.loadRoundCornerImage
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import android.graphics.drawable.GradientDrawable
import android.content.res.ColorStateList
import android.view.View
import kotlinx.android.synthetic.main.item_replay.view.*

class ReplayListAdapter(val context: Context) :
    BaseQuickAdapter<AudiosBean, BaseQuickViewHolder>(context, R.layout.item_replay) {

    // Width given to ellipsizeString: the screen width less 96dp, with a further 23dp offset on
    // each side at the call.
    private val contentWidth = DisplayUtil.getScreenWidth(context) - 96.dip

    private fun buildQuoteText(content: String?, mainColor: Int): CharSequence {
        // ImageSpan.ALIGN_CENTER exists only from API 29 (Q). Older devices get the plain text
        // with no quote marks, and null becomes an empty string.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return content.orEmpty()
        }

        // Three spaces pad each side, so the first and last characters are spaces that the two
        // image spans cover.
        val text = SpannableStringBuilder("   $content   ")

        // mutate() gives this drawable its own state, so the tint and alpha do not change other
        // users of the same resource.
        context.resources.getDrawable(R.mipmap.icon_quo_start).mutate().also {
            it.setTint(mainColor)
            // 51 of 255, which is about 20% opacity.
            it.alpha = 51
            rotationMatrix(0f, it.intrinsicWidth / 2f, it.intrinsicHeight / 2f)
            // An ImageSpan draws inside the drawable's bounds, and empty bounds would draw
            // nothing.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            text.setSpan(ImageSpan(it, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        context.resources.getDrawable(R.mipmap.icon_quo_end).mutate().also {
            it.setTint(mainColor)
            it.alpha = 51
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            // Covers the last padding space, so the closing mark sits after the text.
            text.setSpan(ImageSpan(it, ImageSpan.ALIGN_CENTER), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return text
    }

    // Builds "nickname recommend". The grey span runs from nickName.length to the end, so it
    // covers the space and the suffix but leaves the nickname in the view's own color.
    private fun buildNicknameText(bean: AudiosBean, mainColor: Int): SpannableStringBuilder {
        return SpannableStringBuilder(bean.hotPost.nickName + " " + context.getString(R.string.recommend)).apply {
            setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_color_grey_8F92A1)), bean.hotPost.nickName.length,length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun convert(helper: BaseQuickViewHolder?, item: AudiosBean?) {
        helper?:return
        item?:return
        val root = helper.itemView

        // A mainColor of 0 counts as unset and gives Color.GRAY. Any other value goes through both
        // BitmapUtil calls in order.
        val mainColor = item.mainColor.takeIf { it != 0 }
            ?.let { BitmapUtil.handleMainColor(it) }
            ?.let { BitmapUtil.deepenMainColorNoWhite(it) }
            ?: Color.GRAY

        item.hotPost?.let { hotPost ->
            root.cl_bg_top.visibility = View.VISIBLE
            // The parsed content is stored on the hotPost, so later binds of the same item reuse
            // it and skip handleContent.
            if (hotPost.richContent == null) {
                hotPost.richContent = SendPostMessageBody.handleContent(hotPost.content)
            }
            hotPost.richContent?.let { content ->
                val text = kotlin.runCatching {
                    root.tv_topic.ellipsizeString(content.text, maxLines = 3, width = contentWidth,  widthLeftOffset = 23.dip, widthRightOffset = 23.dip)
                }.getOrElse {
                    content.text
                }
                root.tv_topic.text = buildQuoteText(text, mainColor)
            } ?: kotlin.run {
                val text = kotlin.runCatching {
                    root.tv_topic.ellipsizeString(item.hotPost.content, maxLines = 3, width = contentWidth, widthLeftOffset = 23.dip, widthRightOffset = 23.dip)
                }.getOrElse {
                    item.hotPost.content
                }
                root.tv_topic.text = buildQuoteText(text, mainColor)
            }
            root.iv_user_avatar.loadAvatar(hotPost.userAvatar)
            root.tv_user_name.text = buildNicknameText(item, mainColor)
            root.tv_like_num.text = NumberUtils.simplifyNumber(item.hotPost.likeNum.toLong())
        } ?: kotlin.run {
            // Hiding the block is needed because a recycled view may still show it from an earlier
            // item.
            root.cl_bg_top.visibility = View.GONE
        }

        root.iv_column_avatar.loadRoundCornerImage(item.avatar, 10.dip)
        root.tv_column_title.text = item.title
        root.tv_owner_name.text = root.context.getString(R.string.host) + "：" + item.ownerNickname
        root.tv_msg_num.text = NumberUtils.simplifyNumber(item.messageNum.toLong())

        root.tv_listeners_num.text = NumberUtils.simplifyNumber(item.playNum.toLong())
        // timeLen is scaled by 1000 before formatting, so 90 is passed as 90000.
        root.tv_total_time.text = TimeUtils.getDifferTime(item.timeLen
            .times(1000))


        root.tv_topic.setTextColor(mainColor)

        // A new drawable on each bind keeps rows from sharing state. Alpha 25 of 255 gives a faint
        // tint, about 10%, behind the quote.
        root.cl_bg_top.background = GradientDrawable().apply {
            this.color = ColorStateList.valueOf(mainColor)
            alpha = 25
            cornerRadius = 20f.dp
        }

        root.root.background = GradientDrawable().apply {
            this.color = ColorStateList.valueOf(Color.WHITE)
            cornerRadius = 20f.dp
        }

        // The outer shadow uses the accent color at 0.2 alpha. The play button's shadow below uses
        // the full color.
        root.sfl_root.setShadowColor(mainColor.genColorWithAlpha(0.2f))

        root.iv_play_state.imageTintList = ColorStateList.valueOf(mainColor)
        root.sfl_play_content.setShadowColor(mainColor)

        // The tint set above still applies after the image changes, so both icons show in the
        // accent color.
        helper.setImageResource(R.id.iv_play_state, if (item.isPlaying) {
            R.mipmap.icon_pause_normal
        } else {
            R.mipmap.icon_music_play
        })

    }
}
