package app.ui.ai.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.valtemex.melody.R
import com.valtemex.melody.utils.TimeUtils
import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.router.Routers
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AiChatAdapter(val context: Context) :
    BaseQuickAdapter<RecentChatAiBean, BaseQuickViewHolder>(context, R.layout.layout_recent_chat_item) {
    override fun convert(holder: BaseQuickViewHolder?, bean: RecentChatAiBean?) {
        holder?.itemView?.let {
            it.findViewById<ImageView>(R.id.iv_avatar).apply {
                this.loadAvatar(bean?.avatar)
            }
            // The listener is set on every bind, but it only navigates when the row has a bean.
            it.findViewById<ImageView>(R.id.iv_avatar).setOnSingleClickListener { _ ->
                if (bean != null) {
                    Routers.toMatureUserActivity(it.context, bean.userId)
                }
            }
            it.findViewById<TextView>(R.id.tv_name).text = bean?.nickname
            val msgTime = bean?.updateMsgTime ?: 0L
            // A missing or zero time hides the label. The text is still set below, falling back to
            // the current time when null.
            if (msgTime == 0L) {
                it.findViewById<TextView>(R.id.tv_time).isVisible = false
            } else {
                it.findViewById<TextView>(R.id.tv_time).isVisible = true
            }
            it.findViewById<TextView>(R.id.tv_time).text =
                TimeUtils.formatUpcommingDate(bean?.updateMsgTime ?: System.currentTimeMillis())
            // This is let without ?., so a null response reaches the block and gets the same
            // placeholder as an empty one.
            it.findViewById<TextView>(R.id.tv_desc).text = bean?.lastResponse.let { response ->
                if (response.isNullOrEmpty()) {
                    it.context.getString(R.string.open_conversation)
                } else {
                    response
                }
            }
            it.findViewById<ImageView>(R.id.iv_gender)
                .setImageResource(if (bean?.gender == 1) R.mipmap.ic_man else R.mipmap.ic_women)
            // Gender 2 hides the icon entirely. Gender 1 shows the male icon, and any other value
            // shows the female icon.
            if (bean?.gender == 2){
                it.findViewById<ImageView>(R.id.iv_gender).visibility = View.GONE
            }else{
                it.findViewById<ImageView>(R.id.iv_gender).visibility = View.VISIBLE
            }
            // The red dot shows only when hasNew is true, and is hidden for a null bean.
            it.findViewById<View>(R.id.v_red_dot).visibility =
                if (bean != null && bean.hasNew) View.VISIBLE else View.GONE
        }
    }
}
