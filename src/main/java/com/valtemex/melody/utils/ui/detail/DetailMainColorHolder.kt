/*
 * Builds rounded GradientDrawable backgrounds for a detail screen from one main color and
 * publishes them in the singleton's mutable fields. onMainColorGet derives a list color and a
 * button color through BitmapUtil, then creates every drawable afresh and assigns it to its field,
 * so views should read the fields only after it has run.
 */
package com.valtemex.melody.utils.ui.detail

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import com.valtemex.melody.R
import com.valtemex.melody.utils.BitmapUtil
import com.valtemex.melody.utils.extension.genColorWithAlpha
import com.valtemex.melody.utils.DensityUtil

object DetailMainColorHolder {

    /**
     * Each field stays null until onMainColorGet runs, and then holds the drawable from the most
     * recent call.
     */
    var mEditConainerBg: GradientDrawable? = null
    var mSendBtnBg: GradientDrawable? = null
    var mSendBtnDisableBg: GradientDrawable? = null
    var mEditBg: GradientDrawable? = null
    var mEditPostBg: GradientDrawable? = null
    var mTopicFakeContentBg: GradientDrawable? = null
    var mFakeEditBg: GradientDrawable? = null
    var mFakePostBg: GradientDrawable? = null


    fun onMainColorGet(activity: Activity, mainColor: Int) {
        val listColor = BitmapUtil.genAppointmentListColor(mainColor)
        // 生成按钮颜色
        val btnColor = BitmapUtil.genAppointmentBtnColor(mainColor)

        val mMainHostColorGradientDrawable = GradientDrawable()
        mMainHostColorGradientDrawable.setColor(ColorStateList.valueOf(mainColor))
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners get a 20dp radius.
        mMainHostColorGradientDrawable.cornerRadii = floatArrayOf(
            DensityUtil.dp2pxF(20f), DensityUtil.dp2pxF(20f),
            DensityUtil.dp2pxF(20f), DensityUtil.dp2pxF(20f),
            0f, 0f, 0f, 0f
        )
        mEditConainerBg = mMainHostColorGradientDrawable


        val sendBtnBg = GradientDrawable()
        sendBtnBg.setColor(ColorStateList.valueOf(btnColor))
        // Half of the 38 height dimension as radius fully rounds both ends when the view is that
        // tall.
        sendBtnBg.cornerRadius = activity.resources.getDimension(R.dimen.detail_edit_text_height_38) / 2
        mSendBtnBg = sendBtnBg

        val sendBtnDisableBg = GradientDrawable()
        // The disabled state reuses the button color passed through genColorWithAlpha with 0.2f,
        // so it stays tied to the main color.
        sendBtnDisableBg.setColor(ColorStateList.valueOf(btnColor.genColorWithAlpha(0.2f)))
        sendBtnDisableBg.cornerRadius = activity.resources.getDimension(R.dimen.detail_edit_text_height_38) / 2
        mSendBtnDisableBg = sendBtnDisableBg


        val editPostBg = GradientDrawable()
        editPostBg.setColor(ColorStateList.valueOf(activity.resources.getColor(R.color.white_15alpha)))
        editPostBg.cornerRadius = activity.resources.getDimension(R.dimen.detail_edit_text_height_38) / 2

        mEditPostBg = editPostBg


        val bg = GradientDrawable()
        bg.setColor(ColorStateList.valueOf(btnColor.genColorWithAlpha(0.3f)))
        bg.cornerRadius = activity.resources.getDimension(R.dimen.detail_edit_text_height_38) / 2
        mEditBg = bg

        // Only the top corners are rounded
        val listGradientDrawable = GradientDrawable()
        val cornerRadius = activity.resources.getDimension(R.dimen.home_item_corner_radius_40)
        listGradientDrawable.cornerRadii =
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0f, 0f,
                0f, 0f
            )
        listGradientDrawable.setColor(ColorStateList.valueOf(listColor))
        mTopicFakeContentBg = listGradientDrawable

        val fakeEditBg = GradientDrawable()
        // A light main color gets the black_15alpha color and a dark one gets white_15alpha, which
        // keeps contrast against the main color.
        if (BitmapUtil.isLightColor(mainColor)) {
            fakeEditBg.setColor(ColorStateList.valueOf(activity.resources.getColor(R.color.black_15alpha)))
        } else {
            fakeEditBg.setColor(ColorStateList.valueOf(activity.resources.getColor(R.color.white_15alpha)))
        }
        fakeEditBg.cornerRadius = activity.resources.getDimension(R.dimen.detail_edit_text_height_38) / 2
        mFakeEditBg = fakeEditBg


        val fakePostBg = GradientDrawable()
        fakePostBg.setColor(ColorStateList.valueOf(mainColor))
        // Unlike the container background above, these radii are raw pixel values that are not
        // converted from dp.
        fakePostBg.cornerRadii = floatArrayOf(40f, 40f, 40f, 40f, 0f, 0f, 0f, 0f)
        mFakePostBg = fakePostBg

    }


}
