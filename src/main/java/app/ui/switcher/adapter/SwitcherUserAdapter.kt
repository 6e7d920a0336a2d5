/*
 * Fills each switcher user row from a UserInfo, setting the selection marker, the avatar and the
 * nickname. The base adapter calls convert once per row.
 */
package app.ui.switcher.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class SwitcherUserAdapter(val context: Context) :
    BaseQuickAdapter<UserInfo, BaseQuickViewHolder>(context, R.layout.layout_switcher_user_item) {
    override fun convert(holder: BaseQuickViewHolder?, info: UserInfo?) {
        val itemView = holder?.itemView ?: return
        // A null info or an isSelected that is not true hides the marker with INVISIBLE, which
        // keeps its space so row layout stays the same.
        itemView.findViewById<ImageView>(R.id.sfl).visibility = if (info?.isSelected == true) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.iv_avatar).loadAvatar(info?.avatar)
        itemView.findViewById<TextView>(R.id.tv_name).text = info?.nickname
    }
}
