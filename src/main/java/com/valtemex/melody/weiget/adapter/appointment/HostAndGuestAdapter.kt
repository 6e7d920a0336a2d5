/*
 * Binds each SpeakersBean to an item_host_and_guest row, showing its avatar, nickname and a role
 * label. Only the row at position 0 gets a left margin.
 */
package com.valtemex.melody.weiget.adapter.appointment

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.SpeakersBean
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class HostAndGuestAdapter( val context: Context) : BaseQuickAdapter<SpeakersBean ,BaseQuickViewHolder>(context, R.layout.item_host_and_guest) {
    override fun convert(helper: BaseQuickViewHolder?, item: SpeakersBean) {
        helper?.run {
            // Row views are reused, so the else branch must reset the margin to 0. Without it, a
            // view that was once the first row would stay indented at another position.
            if (layoutPosition == 0) {
                // The cast throws ClassCastException if the row's layout params are not
                // MarginLayoutParams.
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

                layoutParams.leftMargin = context.resources.getDimension(R.dimen.home_padding_edge_28).toInt()
            } else {
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = 0
            }
            itemView.findViewById<ShapeableImageView>(R.id.iv_avatar).loadImage(item.avatar)

            itemView.findViewById<TextView>(R.id.tv_user_name).text = item.nickname
            // role 20 is a guest, role 40 is the host
            itemView.findViewById<TextView>(R.id.tv_user_role).text = when (item.role) {
                // Any other role code gets an empty label, which also clears a label left on a
                // reused view.
                20 -> context.getString(R.string.guest)
                40 -> context.getString(R.string.host)
                else -> ""
            }
        }
    }
}
