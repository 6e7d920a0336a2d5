/*
 * Shows one picture full screen. The URL from the intent is loaded as a bitmap with Glide into
 * photo_view, and the bitmap is kept so the download button can save it through ScreenCapture.
 * Tapping the picture closes the screen, as does touching outside a floating window.
 */
package com.valtemex.melody.ui.web.pictureview

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showToast
import kotlinx.android.synthetic.main.activity_look_pictures.*
import app.codes.ExtraKeys
import app.screenshot.ScreenCapture

class PureBgWatcherActivity : BaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_look_pictures
    }

    var bitmap: Bitmap? = null
    override fun getPageName(): String {
        return "PureBgWatcherActivity"
    }

    override fun initViews() {
        super.initViews()
        setFinishOnTouchOutside(true)
        val picUrl = intent.getStringExtra(ExtraKeys.picUrlKey)
        // The placeholder image stays visible until the bitmap arrives in onResourceReady.
        Glide.with(this).asBitmap().load(picUrl)
            .placeholder(R.mipmap.icon_bg_personal_title)
            .into(object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    photo_view.setImageBitmap(resource)
                    // bitmap stays null until loading finishes. Until then, the download button
                    // returns without saving.
                    bitmap = resource
                }
            })
        photo_view.setOnSingleClickListener {

            finish()
        }
        iv_icon_download.setOnSingleClickListener {
            // The local copy is checked once, and that same non-null bitmap is then passed to
            // saveBitmap.
            val bitmap = bitmap ?: return@setOnSingleClickListener
            ScreenCapture.saveBitmap(this, bitmap)
            // The success toast is shown right after saveBitmap returns, with no check of its
            // result.
            showToast(getString(R.string.save_pic_success))
        }
    }

    override fun isInflateBase(): Boolean {
        return true
    }
}
