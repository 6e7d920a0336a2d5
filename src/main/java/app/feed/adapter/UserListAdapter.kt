/*
 * Binds a user row with nickname, resume text and avatar from a UserInfo. A null holder skips the
 * bind. A null info is not skipped, and its null fields are passed straight to setText and
 * ImageUtils.loadAvatar.
 */
package app.feed.adapter

import android.content.Context
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.utils.ImageUtils
import com.valtemex.melody.weiget.RoundedRectangleImageView
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class UserListAdapter(val context: Context) :
    BaseQuickAdapter<UserInfo, BaseQuickViewHolder>(context, R.layout.item_common_user) {
    override fun convert(holder: BaseQuickViewHolder?, info: UserInfo?) {
        holder?:return
        holder.setText(R.id.tv_user_name, info?.nickname)
        holder.setText(R.id.tv_user_desc, info?.resume)
        ImageUtils.loadAvatar(info?.avatar,holder.itemView.findViewById<RoundedRectangleImageView>(R.id.iv_user_avatar))
    }
}
