/*
 * Binds each UserInfo row's avatar image and nickname into item_base_user_list.
 */
package app.ui.user.adapter

import android.content.Context
import android.widget.ImageView
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class UserListAdapter(context: Context) :
    BaseQuickAdapter<UserInfo, BaseQuickViewHolder>(context, R.layout.item_base_user_list) {

    override fun convert(holder: BaseQuickViewHolder?, info: UserInfo?) {
        run {
            holder ?: return@run
            // A null info or avatar loads an empty string, and a null nickname is passed on to
            // setText; only a null holder skips the row, through return@run.
            holder.itemView.findViewById<ImageView>(R.id.iv_avatar).loadAvatar(info?.avatar ?: "")
            holder.setText(R.id.tv_name, info?.nickname)
        }
    }
}
