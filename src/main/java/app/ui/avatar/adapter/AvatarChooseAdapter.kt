/*
 * Avatar picker adapter that loads each AvatarBean's image at 56 dp. The selected avatar gets a
 * visible check icon and a purple rounded outline, and the others get a grey outline. Both outline
 * drawables are built once per adapter and shared by every row.
 */
package app.ui.avatar.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.valtemex.melody.utils.DensityUtil
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.AvatarBean
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AvatarChooseAdapter(context: Context) :
    BaseQuickAdapter<AvatarBean, BaseQuickViewHolder>(context,
        R.layout.item_avatar_choose
    ) {

    private val appContext: Context = context
    val selectedDrawable: GradientDrawable
    val normalDrawable: GradientDrawable

    /**
     * Both outlines use a 1 dp stroke and a 32 dp corner radius, converted to pixels by
     * DensityUtil.dp2px; only the stroke colour differs.
     */
    init {
        selectedDrawable = GradientDrawable().apply {
            setStroke(DensityUtil.dp2px(1), Color.parseColor("#B372FF"))
            cornerRadius = DensityUtil.dp2px(32f)
        }
        normalDrawable = GradientDrawable().apply {
            setStroke(DensityUtil.dp2px(1), Color.parseColor("#8F9198"))
            cornerRadius = DensityUtil.dp2px(32f)
        }
    }

    fun getContext() = appContext

    override fun convert(holder: BaseQuickViewHolder?, bean: AvatarBean?) {
        // Returns before binding when the bean or holder is null, so such a row keeps whatever
        // image and outline its recycled view last showed.
        bean ?: return
        holder ?: return
        holder.itemView?.run {
            val  iv_avatar = findViewById<ShapeableImageView>(R.id.iv_avatar)
            iv_avatar.loadImage(bean.fileUrl, DensityUtil.dp2px(56), DensityUtil.dp2px(56))
            // Both branches set the icon's visibility and the outline, so a recycled row never
            // carries over the previous selection state.
            if (bean.isSelected) {
                findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                findViewById<View>(R.id.outer).background = selectedDrawable
            } else {
                findViewById<View>(R.id.outer).background = normalDrawable
                findViewById<ImageView>(R.id.iv_selected).visibility = View.GONE
            }
        }
    }

}
