/*
 * Binds string labels to a text view and gives each row a text colour and a shaped background
 * chosen by its position, so the look repeats every six rows.
 */
package app.ui.profile.adapter

import android.content.Context
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

/**
 *  Profile 标签适配器
 */
class ProfileLabelAdapter(val context: Context) :
    BaseQuickAdapter<String, BaseQuickViewHolder>(context, R.layout.item_profile_label) {

    private val labelDrawables = arrayListOf(
        R.drawable.shape_label_1, R.drawable.shape_label_2, R.drawable.shape_label_3, R.drawable.shape_label_4,
        R.drawable.shape_label_5, R.drawable.shape_label_6
    )

    private val labelColors = arrayListOf(
        R.color.purple_99a7ff,
        R.color.pink_f79fff,
        R.color.green_81cfbe,
        R.color.origin_f08872,
        R.color.blue_36b7df,
        R.color.yellow_f9b734,
    )

    /**
     * Both lists hold six entries, so the same index pairs a colour with its drawable. For
     * example, layoutPosition 7 gives index 1, the second pair.
     */
    override fun convert(helper: BaseQuickViewHolder?, item: String?) {
        helper?.run {
            getView<TextView>(R.id.tv_label).apply {
                text = item
                // 动态设置字体颜色, 6种颜色按位置循环显示
                val color = context.getColor(labelColors[layoutPosition % labelColors.size])
                setTextColor(color)
                // 动态设置shape背景色
                setBackgroundResource(labelDrawables[layoutPosition % labelDrawables.size])
            }
        }
    }

}
