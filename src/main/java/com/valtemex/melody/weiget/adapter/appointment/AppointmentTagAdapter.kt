/*
 * Binds each tag string to the tv_tag text of an item_post_header_tags row.
 */
package com.valtemex.melody.weiget.adapter.appointment

import android.content.Context
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AppointmentTagAdapter( val context: Context) : BaseQuickAdapter<String,BaseQuickViewHolder>(context, R.layout.item_post_header_tags) {

    override fun convert(helper: BaseQuickViewHolder?, item: String?) {
        // A null holder is skipped, and a null item is passed on to setText as it is.
        if (helper != null) {
            helper.setText(R.id.tv_tag, item)
        }
    }
}
