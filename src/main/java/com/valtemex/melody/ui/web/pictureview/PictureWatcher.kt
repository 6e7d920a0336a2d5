/*
 * Shows one picture, taken from a URL in the launching intent, in a zoomable view and lets the
 * user save it to the device gallery, either at once for active VIP members or after an ad check.
 * Images other than GIF and WebP load with a listener that scales them up after layout so they
 * fill the view width. The companion functions share one pipeline: "http" URLs are downloaded and
 * "data" URLs are base64-decoded into a file under the app's external pictures directory. A
 * callback then either copies that file to the gallery through Helper or offers it in a share
 * chooser. Failures are reported with toasts posted on the main thread.
 */
package com.valtemex.melody.ui.web.pictureview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.whenResumed
import app.ads.AdManager
import app.codes.ExtraKeys
import app.flutter.bridge.FlutterManager
import ai.express.dialog.EmptyChanceDialog
import app.screenshot.Helper
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.api.restapi.model.AiImageBean
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.FileUtil
import com.valtemex.melody.utils.downloader.DownloadManager
import com.valtemex.melody.utils.downloader.DownloadProgressListener
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.permission.PermissionUtil
import com.valtemex.melody.utils.router.Routers
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_look_pictures.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/picture")
class PictureWatcher : BaseActivity() {

    /**
     * Read from the "aiImageId" extra with default 0. It is sent as the id in logged events and to
     * FlutterManager.openGalleryDetail.
     */
    var aiImageId: Long = 0L
    /**
     * True only for a positive id, so a missing extra (0) or a negative value both count as no AI
     * image.
     */
    var hasAiImage = false

    /**
     * Set from the "imitateEnabled" extra; when true the draw-same button is shown and wired up.
     */
    var imitateEnabled = false

    override fun getLayoutRes() = R.layout.activity_look_pictures

    override fun getPageName(): String = "PictureWatcher"

    override fun shouldInflateBase(): Boolean = true

    override fun initViews() {
        super.initViews()
        // A starting cap that fillViewWidth may raise when an image needs a larger scale to fill
        // the width.
        photo_view.maximumScale = 5F
        setFinishOnTouchOutside(true)
        val picUrl = intent.getStringExtra(ExtraKeys.picUrlKey)
        aiImageId = intent.getLongExtra("aiImageId", 0)
        hasAiImage = aiImageId > 0
        if (hasAiImage) {
            photo_view.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imitateEnabled = intent.getBooleanExtra("imitateEnabled", false)
        if (imitateEnabled) {
            tv_draw_same.visibility = View.VISIBLE
            tv_draw_same.setOnSingleClickListenerWithAnim {
                val data = AiImageBean().apply {
                    id = aiImageId
                    image = picUrl
                }
                FBLogger.logObj("draw_same", 0.0, data)

                FlutterManager.openGalleryDetail(this@PictureWatcher, aiImageId)
            }
        }
        // The extension is compared lowercased, so "GIF" and "gif" match. A null extension falls
        // to the else branch. Animated formats load without the listener, so they never get the
        // fill-width scaling.
        if (FileUtil.getFileExt(picUrl)?.toLowerCase() == "gif" ||
            FileUtil.getFileExt(picUrl)?.toLowerCase() == "webp"
        ) { //兼容 gif和webp图
            Glide.with(this)
                .load(picUrl)
                .into(photo_view)
        } else {
            Glide.with(this)
                .load(picUrl)
                .listener(object : RequestListener<Drawable> {
                    // Zooms only when the image is narrower, relative to its height, than the
                    // view. Example: a 1080x1920 view has ratio 0.5625 and a 500x1000 drawable has
                    // ratio 0.5, so scale = 1.125. A 100x2000 drawable gives scale 11.25, which is
                    // at least the cap of 5, so maximumScale is first raised to 11.25 and the zoom
                    // can reach it. The pivot (0,0) anchors the top-left corner, and the change is
                    // animated.
                    private fun fillViewWidth(resource: Drawable, watcher: PictureWatcher) {
                        val drawWidth = resource.bounds.width()
                        val drawHeight = resource.bounds.height()
                        with(watcher.photo_view) {
                            val viewRatio = width.toFloat() / height
                            val bitmapRatio = drawWidth.toFloat() / drawHeight
                            if (bitmapRatio < viewRatio) {
                                val scale = viewRatio / bitmapRatio
                                if (scale < maximumScale) {
                                    setScale(scale, 0F, 0F, true)
                                } else {
                                    maximumScale = scale
                                    setScale(scale, 0F, 0F, true)
                                }
                            }
                        }
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posted so the zoom runs after the view is laid out; before layout its
                        // width and height can still be 0, and the ratio would be meaningless.
                        photo_view.post {
                            fillViewWidth(resource, this@PictureWatcher)
                        }
                        // Returning false lets Glide go on and set the drawable into photo_view
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false keeps Glide's default failure handling; no message is
                        // shown to the user here.
                        return false
                    }

                })
                .into(photo_view)
        }

        photo_view.setOnSingleClickListener {
            finish()
        }

        // Logs the event, then asks for file permission. Active VIP users save straight away.
        // Other users go through AdManager.checkAd; a result code other than 0, 1 or 2 does
        // nothing.
        iv_icon_download.setOnSingleClickListenerWithAnim {
            val data = AiImageBean().apply {
                id = aiImageId
                image = picUrl
            }
            FBLogger.logObj("draw_download", 0.0, data)
            PermissionUtil.requestFilePermission(this) { success ->

                if (success) {
                    if (AccountManager.getCurrentUserInfo().isActiveVip()) {
                        saveRemoteImage(this, picUrl ?: "")
                    } else {
                        // 0 and 2 show the chance dialog, 1 plays a rewarded ad before saving
                        AdManager.checkAd(6) {
                            when (it) {
                                0 -> {
                                    showEmptyChanceDialog(picUrl ?: "")
                                }
                                1 -> {
                                    // The save runs only inside the rewarded-ad callback.
                                    AdManager.loadRewardedAd(this, 0) {
                                        saveRemoteImage(this, picUrl ?: "")
                                    }
                                }
                                2 -> {
                                    showEmptyChanceDialog(picUrl ?: "")
                                }
                            }
                        }
                    }
                } else {
                    showToast(getString(R.string.save_pic_no_permission))
                }
            }
        }
    }

    /**
     * The buy action opens the pay page, then waits until this activity is resumed again, which is
     * when the user comes back. It checks VIP status once more and saves only if the user is now
     * VIP; otherwise nothing happens.
     */
    private fun showEmptyChanceDialog(picUrl: String) {
        val dialog = EmptyChanceDialog()
        dialog.buyAction = {
            Routers.openPayBonusPage(dialog.requireContext(), "picture")
            CoroutineScope(Dispatchers.Main).launch {
                // Gives the pay page time to start so this activity has left the resumed state;
                // without it, whenResumed could run at once, before any purchase.
                delay(500)
                whenResumed {
                    if (AccountManager.getCurrentUserInfo().isActiveVip()) {
                        saveRemoteImage(this@PictureWatcher, picUrl)
                    }
                }

            }
        }
        // showNow adds the dialog synchronously; the empty tag means it cannot be found later by
        // tag.
        dialog.showNow(supportFragmentManager, "")
    }

    companion object {
        /**
         * Chooses the decoder by URL prefix: "http" also matches "https", and "data" matches data
         * URLs. Any other URL is ignored silently once permission is granted.
         */
        fun savePicture(context: AppCompatActivity, url: String) {
            PermissionUtil.requestFilePermission(context) { success ->
                if (success) {

                    if (url.startsWith("http")) {
                        saveRemoteImage(context, url)
                    } else if (url.startsWith("data")) {
                        saveBase64ToGallery(context, url)
                    }
                } else {
                    context.showToast(context.getString(R.string.save_pic_no_permission))
                }
            }
        }

        /**
         * Same prefix routing as savePicture, but the resulting file is passed to the share
         * chooser instead of the gallery.
         */
        fun sharePicture(context: AppCompatActivity, url: String) {
            PermissionUtil.requestFilePermission(context) { success ->
                if (success) {
                    if (url.startsWith("http")) {
                        downloadFile(context, url) { shareImage(context, it) }
                    } else if (url.startsWith("data")) {
                        decodeBase64ToFile(context, url) { shareImage(context, it) }
                    }
                } else {
                    context.showToast(context.getString(R.string.save_pic_no_permission))
                }
            }
        }


        fun saveRemoteImage(context: Activity, url: String) {
            downloadFile(context, url) {
                saveImageToGallery(context, it)
            }
        }

        /**
         * Every download uses the fixed name "tempFile.<ext>", so each call deletes and replaces
         * the previous file. The callback receives the file only on success.
         */
        fun downloadFile(
            context: Activity,
            url: String,
            callback: (File) -> Unit = {},
        ) {
            try {
                val dir =
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                val tempFile =
                    File(dir + File.separator + "tempFile." + FileUtil.getFileExt(url))
                if (tempFile.exists()) {
                    tempFile.delete()
                }

                DownloadManager.downloadFile(
                    url,
                    tempFile.absolutePath,
                    object : DownloadProgressListener {
                        override fun onDownloading(percent: Float, totalByte: Long) {

                        }

                        // saveImageToGallery posts its own toasts to the main thread, so it works
                        // whichever thread calls this.
                        override fun onDownloadSuccess() {
                            callback(tempFile)
                        }

                        override fun onDownloadFail() {
                            GlobalScope.launch(Dispatchers.Main) {
                                context.showToast(context.getString(R.string.save_pic_fail))
                            }
                        }
                    })

            } catch (e: Throwable) {
                GlobalScope.launch(Dispatchers.Main) {
                    context.showToast(context.getString(R.string.save_pic_fail))
                }
            }
        }

        fun saveBase64ToGallery(context: Activity, url: String) {
            decodeBase64ToFile(context, url) {
                saveImageToGallery(context, it)
            }
        }

        /**
         * Runs entirely on the IO dispatcher, so the callback is also called on that dispatcher. A
         * timestamp names the file, so earlier decoded files are not replaced.
         */
        fun decodeBase64ToFile(
            context: Activity,
            url: String,
            callback: (File) -> Unit = {},
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                // The extension comes from the data URL header; for "data:image/png;base64,..." it
                // is "png". A header without "/" gives an empty extension.
                val ext = url.split(",")[0].substringAfter("/", "").split(";")[0]
                val dir =
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                val tempFile =
                    File(dir + File.separator + "${System.currentTimeMillis()}.$ext")
                if (tempFile.exists()) {
                    tempFile.delete()
                }

                try {
                    // A URL with no comma throws IndexOutOfBoundsException here, and malformed
                    // base64 makes Base64.decode throw IllegalArgumentException. The catch below
                    // turns both into the failure toast. Flag 0 is Base64.DEFAULT.
                    val base64Data = url.split(",")[1]
                    val byteStream = ByteArrayInputStream(Base64.decode(base64Data, 0))

                    // Copies in 1024-byte chunks; `use` closes the output stream even if a write
                    // throws.
                    FileOutputStream(tempFile).use { os ->
                        val buf = ByteArray(1024)
                        var len: Int
                        while (byteStream.read(buf).also { len = it } != -1) {
                            os.write(buf, 0, len)
                        }
                        byteStream.close()
                        os.flush()
                    }
                    callback(tempFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    GlobalScope.launch(Dispatchers.Main) {
                        context.showToast(context.getString(R.string.save_pic_fail))
                    }
                }
            }
        }

        @SuppressLint("SuspiciousIndentation")
        private fun saveImageToGallery(activity: Activity, file: File) {
            try {
                // Helper.saveToGallery reports success as a boolean, which picks the toast. The
                // return that follows skips the trailing failure toast, so that toast is reached
                // only when an exception is thrown.
                val isSuccess = Helper.saveToGallery(activity, file.absolutePath)
                    if (isSuccess) {
                        GlobalScope.launch(Dispatchers.Main) {
                            activity.showToast(activity.getString(R.string.save_pic_success))
                        }
                    } else {
                        GlobalScope.launch(Dispatchers.Main) {
                            activity.showToast(activity.getString(R.string.save_pic_fail))
                        }
                    }
                    return
            } catch (e: Throwable) {
                // Only logs; the user is told through the toast after the catch.
                TrendLog.e("chao", "save picture error when save 2 bitmap")
            }
            // This toast is posted to the main thread like the ones above.
            GlobalScope.launch(Dispatchers.Main) {
                activity.showToast(activity.getString(R.string.save_pic_fail))
            }
        }

        /**
         * The MIME type is always "image/png", whatever the file's real format.
         * FileProvider.getUriForFile throws IllegalArgumentException if the authority does not
         * match a provider that covers the file's directory.
         */
        private fun shareImage(activity: AppCompatActivity, file: File) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/png"
            val contentUri = FileProvider.getUriForFile(
                activity,
                "com.example.pictureapp.fileprovider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

            activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
        }
    }
}
