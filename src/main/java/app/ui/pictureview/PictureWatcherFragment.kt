/*
 * Shows one picture in a zoomable PhotoView, loading the path or URL from the fragment arguments
 * with Glide, and lets the user save it. For images other than GIF and WebP, a Glide listener
 * waits for the drawable and then zooms in so a relatively tall image fills the view's width. A
 * long press opens a download dialog, and the download icon asks for file permission directly.
 * Both paths end in downloadFileAndSave, which downloads the URL, passes the target path to
 * ScreenCapture.Helper.saveImage and reports the result with a toast. A single tap closes the
 * screen with a transition.
 */
package app.ui.pictureview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.FileUtil
import com.valtemex.melody.utils.downloader.DownloadManager
import com.valtemex.melody.utils.downloader.DownloadProgressListener
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.setOnSingleClickListenerWithAnim
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.permission.PermissionUtil
import app.codes.ExtraKeys
import app.dialog.DownloadDialog
import app.screenshot.ScreenCapture
import app.ui.base.BaseFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PictureWatcherFragment : BaseFragment() {
    /**
     * Set in initView from the arguments and stays null if the key is missing, in which case both
     * save actions return without doing anything.
     */
    var picturePath: String? = null

    override fun getFragmentName(): String {
        return "PictureWatcherFragment"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_multi_picture_watcher
    }

    override fun initView(savedInstanceState: Bundle?) {
        picturePath = arguments?.getString(ExtraKeys.picUrlKey)
        val photoView = requireView().findViewById<PhotoView>(R.id.photo_view)
        // Sets the default zoom ceiling; the fit step below raises it when a very tall image needs
        // more.
        photoView.maximumScale = 5f

        // The extension is lowercased before the comparison, so "GIF" also matches; a null
        // extension makes both flags false and sends the path through the listener branch.
        val isGifImage = FileUtil.getFileExt(picturePath)?.toLowerCase() == "gif"
        val isWebPImage = FileUtil.getFileExt(picturePath)?.toLowerCase() == "webp"

        // GIF and WebP images are loaded without the fit listener, so they open at PhotoView's
        // default scale.
        if (isGifImage || isWebPImage) {
            Glide.with(this)
                .load(picturePath)
                .into(photoView)
        } else {
            Glide.with(this)
                .load(picturePath)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide carry on with its normal failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Posting runs the fit after this callback returns, on the view's message
                        // queue, so it reads the view's laid-out width and height.
                        requireView().findViewById<PhotoView>(R.id.photo_view).post {
                            val width = resource.bounds.width()
                            val height = resource.bounds.height()
                            Log.i("TAG", "width = $width , height = $height")
                            val photoView = requireView().findViewById<PhotoView>(R.id.photo_view)
                            // For example, a 1080x1920 view gives 0.5625 and a 500x2000 image
                            // gives 0.25; 0.25 < 0.5625, so the image is zoomed.
                            val photoRatio = photoView.width.toFloat() / photoView.height
                            val actualWidthHeightRatio = width.toFloat() / height
                            // Image is relatively taller than the view: zoom in so it fills the width
                            if (actualWidthHeightRatio < photoRatio) {
                                // After a fit-center display, the image width times this factor
                                // equals the view width; in the example above the factor is 0.5625
                                // / 0.25 = 2.25, which is under 5 and is applied directly,
                                // animated, with the pivot at the top-left corner.
                                val desScaleFactor = photoRatio / actualWidthHeightRatio
                                if (desScaleFactor < photoView.maximumScale) {
                                    photoView.setScale(desScaleFactor, 0f, 0f, true)
                                } else {
                                    // If the image ratio were 0.1, the factor would be 5.625, so
                                    // the maximum is raised first to keep the requested scale
                                    // within range.
                                    photoView.maximumScale = desScaleFactor
                                    photoView.setScale(desScaleFactor, 0f, 0f, true)
                                }
                            }
                        }
                        // Returning false lets Glide still place the drawable into the PhotoView.
                        return false
                    }
                }).into(photoView)
        }
        photoView.setOnLongClickListener {
            // Hands the dialog the same permission-then-save flow that the download icon uses.
            val dialog = DownloadDialog {
                // The host context is cast to BaseActivity, so this screen must be hosted by one.
                PermissionUtil.requestFilePermission(requireContext() as BaseActivity) {
                    if (it) {
                        val curPicPath = picturePath ?: return@requestFilePermission
                        downloadFileAndSave(curPicPath)
                    } else {
                        showToast(getString(R.string.save_pic_no_permission))
                    }
                }
            }
            dialog.showNow(childFragmentManager, "")
            // Returning true consumes the long press.
            return@setOnLongClickListener true
        }

        photoView.setOnSingleClickListener {
            finishWithTransition()
        }

        requireView().findViewById<ImageView>(R.id.iv_icon_download).setOnSingleClickListenerWithAnim {
            PermissionUtil.requestFilePermission(requireContext() as BaseActivity) {
                if (it) {
                    val curPicPath = picturePath ?: return@requestFilePermission
                    downloadFileAndSave(curPicPath)
                } else {
                    showToast(getString(R.string.save_pic_no_permission))
                }
            }
        }
    }

    /**
     * Builds a target path in the app's external Music files directory, named from the URL,
     * removes any file already there, and then starts the download; saveImage later receives that
     * same path.
     */
    private fun downloadFileAndSave(picUrl: String) {
        runCatching {
            val externalFileDir =
                requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
            val targetDownloadFilePath =
                "$externalFileDir${File.separator}${FileUtil.findNameFromUrl(picUrl)}"
            val targetDownloadFile = File(targetDownloadFilePath)

            if (targetDownloadFile.exists()) {
                targetDownloadFile.delete()
            }

            DownloadManager.downloadFile(picUrl, object : DownloadProgressListener {
                override fun onDownloading(percent: Float, totalByte: Long) {
                }

                override fun onDownloadFail() {
                    // The failure toast goes through the main dispatcher because this code does
                    // not fix which thread the listener calls back on.
                    GlobalScope.launch(Dispatchers.Main) {
                        showToast(getString(R.string.save_pic_fail))
                    }
                }

                override fun onDownloadSuccess() {
                    // Stops early once the fragment is detached, since requireContext would throw.
                    if (isDetached) return
                    // An exception from requireContext or saveImage falls to onFailure, which logs
                    // it and tries the failure toast inside its own runCatching.
                    runCatching {
                        if (ScreenCapture.Helper.saveImage(
                                requireContext(),
                                targetDownloadFile.absolutePath
                            )
                        ) {
                            GlobalScope.launch(Dispatchers.Main) {
                                runCatching {
                                    showToast(getString(R.string.save_pic_success))
                                }
                            }
                        } else {
                            GlobalScope.launch(Dispatchers.Main) {
                                runCatching {
                                    showToast(getString(R.string.save_pic_fail))
                                }
                            }
                        }
                    }.onFailure {
                        TrendLog.e("chao", "save picture error when save 2 bitmap")
                        runCatching {
                            showToast(getString(R.string.save_pic_fail))
                        }
                    }
                }

            })
        }.onFailure {
            // Catches errors raised while building the path or starting the download, for example
            // requireContext when the fragment is not attached.
            GlobalScope.launch(Dispatchers.Main) {
                showToast(getString(R.string.save_pic_fail))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments into the saved state so the bundle also carries the picture key.
        arguments?.let { outState.putAll(it) }
    }
}
