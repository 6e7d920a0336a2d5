/*
 * Shows a horizontal row of fixed-size avatar slots, built once at construction from
 * getAvatarCount and getAvatarSize and later filled by one of the two setData overloads. Both
 * overloads walk the existing children by index and only toggle visibility and load images; they
 * never add or remove slots. The Int overload fills slots from the built-in address list. The
 * speaker overload loads each speaker's avatar and picks a role badge.
 */
package com.valtemex.melody.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.model.SpeakersBean
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.DensityUtil

open class AvatarsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : LinearLayout(context, attr) {
    /**
     * Addresses read only by setData(Int), indexed by slot position.
     */
    val list = arrayOf(
        "http://img.jj20.com/up/allimg/tx13/082120193096.jpg",
        "http://img.jj20.com/up/allimg/tx13/082120191238.jpg",
        "http://img.jj20.com/up/allimg/tx13/082120191241.jpg",
        "http://img.jj20.com/up/allimg/tx13/082120191249.jpg",
        "http://img.jj20.com/up/allimg/tx13/082120191255.jpg"
    )

    init {
        orientation = HORIZONTAL
        // getAvatarCount and getAvatarSize are open but called from this initializer, so an
        // override runs before any subclass property is initialized and must not read one.
        repeat(getAvatarCount()) {
            addAvatarItem()
        }
    }

    private fun addAvatarItem() {
        // The LayoutParams block runs before addView, so childCount still counts only earlier
        // slots: the first slot gets no start margin and each later one gets 8dp, e.g. five 46dp
        // slots span 5*46 + 4*8 = 262dp.
        addView(AvatarItemView(context), LayoutParams(getAvatarSize(), getAvatarSize()).apply {
            if (childCount > 0) {
                marginStart = DensityUtil.dp2px(8)
            }
        })
    }

    open fun getAvatarCount() = 5

    open fun getAvatarSize() = DensityUtil.dp2px(46)

    /**
     * Shows slots 0 through max inclusive and hides the rest with INVISIBLE, which keeps their
     * space; max = 2 shows three avatars, and a negative max hides all.
     */
    fun setData(max: Int) {
        for (index in 0 until childCount) {
            (getChildAt(index) as AvatarItemView).also {
                if (index > max) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    it.findViewById<ShapeableImageView>(R.id.iv_home_avatar).loadAvatar(list[index])
                }
            }
        }
    }

    /**
     * Speakers beyond the slot count are ignored; slots with no speaker use GONE, so unlike the
     * Int overload the row shrinks instead of leaving gaps.
     */
    fun setData(data: List<SpeakersBean>) {
        for (index in 0 until childCount) {
            (getChildAt(index) as AvatarItemView).also {
                if (index < data.size) {
                    it.visibility = View.VISIBLE
                    it.findViewById<ShapeableImageView>(R.id.iv_home_avatar).also { iv ->
                        iv.loadAvatar(data[index].avatar)
                    }

                    // Listeners get no badge; any other role shows the badge, with the owner icon
                    // for owners and the guest icon otherwise.
                    if (AccountManager.isListener(data[index].role)) {
                        it.findViewById<ImageView>(R.id.iv_avatar_vip).visibility = View.INVISIBLE
                    } else {
                        it.findViewById<ImageView>(R.id.iv_avatar_vip).visibility = View.VISIBLE
                        if (AccountManager.isOwner(data[index].role)) {
                            it.findViewById<ImageView>(R.id.iv_avatar_vip).setImageResource(R.mipmap.chatroom_icon_owner)
                        } else {
                            it.findViewById<ImageView>(R.id.iv_avatar_vip).setImageResource(R.mipmap.chatroom_icon_guest)
                        }
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
