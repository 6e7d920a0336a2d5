/*
 * Gives web-page activities a photo upload flow and token syncing. requestPhotoPermission stores
 * the crop and compress flags, asks for storage permission and opens a one-photo album.
 * onActivityResult sends the pick to a crop screen and the crop result to uploadImage, which
 * uploads through OSSUploadHelper and calls uploadImageResult in the page. Subclasses must assign
 * webView for the page callback and the cookie sync to reach it. On each resume the account token
 * is written as a cookie for the WebView's current URL, and on destroy a set uploadId is cancelled
 * through the view model.
 */
package com.valtemex.melody.payment.webView

import android.content.Intent
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.ui.pictureview.PhotoPickerStyle
import app.web.graph.GraphCancelController as WebViewModel
import app.web.cookie.CookieHelper
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.OSSUploadHelper
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showLoadingFix
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.NetworkManager
import com.valtemex.melody.utils.permission.PermissionUtil
import com.huantansheng.easyphotos.EasyPhotos

/**
 * h5页面基类
 */
abstract class BaseWebActivity : BaseActivity() {
    var webView: WebView? = null
    /**
     * Set through setUploadId; while it is empty, onDestroy sends no cancel.
     */
    private var uploadId: String = ""
    /**
     * Side length for the square crop, used only when cropEnabled is true.
     */
    var cropSize: Int = 300
    var cropEnabled: Boolean = false
    var compressImage: Boolean = false
    /**
     * Separates the album picker result from the crop result in onActivityResult.
     */
    val photoRequestCode = 100
    /**
     * Package name plus .fileprovider, handed to the album picker.
     */
    private val fileProviderAuthority = MainApplication.getInstance().packageName + ".fileprovider"

    private fun sendUploadId() {
        if (uploadId.isNotEmpty()) getViewModel().cancelDrawing(uploadId)
    }

    // 创建失败时退回到直接实例化
    private val viewModel: Lazy<WebViewModel> = runCatching {
        // ViewModelProvider(this) ties the instance to this activity; it is created when
        // getViewModel first reads value.
        lazy { ViewModelProvider(this).get(WebViewModel::class.java) }
    }.getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        lazy { WebViewModel::class.java.newInstance() }
    }

    private fun getViewModel(): WebViewModel {
        return viewModel.value
    }

    private fun uploadImage(imagePath: String) {
        // Without a network the upload is never started and only a toast is shown.
        if (!NetworkManager.getInstance(this).isNetworkOk) {
            showToast(getString(R.string.net_error))
            return
        }
        showLoadingFix()
        val uploadHelper = OSSUploadHelper()
        uploadHelper.uploadImageBeforeZip(imagePath, { _, _ -> }, { isSuccess, ossKey ->
            hideLoading()
            // Result UI work goes through runOnUiThread, so loadUrl and the toasts run on the main
            // thread.
            runOnUiThread {
                if (isSuccess) {
                    webView?.also {
                        // The page receives the OSS key as a quoted string and width, height and
                        // size as numbers, e.g. uploadImageResult('k.jpg', 300, 300, 12345).
                        val url =
                            "javascript:uploadImageResult('$ossKey', ${uploadHelper.uploadW}, ${uploadHelper.uploadH}, ${uploadHelper.uploadSize})"
                        it.loadUrl(url)
                        SensorsDataAutoTrackHelper.loadUrl2(it, url)
                    }
                } else {
                    showToast(getString(R.string.upload_fail))
                }
            }
        }, true, compressImage)
    }

    /**
     * 统一申请相册权限接口处理
     * @param cropEnabled true 时按 1:1 固定尺寸裁剪
     * @param compressImage 压缩标志位
     */
    open fun requestPhotoPermission(
        cropEnabled: Boolean,
        compressImage: Boolean
    ) {

        // Stored in fields because they are read later, when the picker and crop results come back
        // through onActivityResult and uploadImage.
        this.cropEnabled = cropEnabled
        this.compressImage = compressImage

        PermissionUtil.requestFilePermission(this) {
            if (it) {
                TrendLog.d("chopht", "begin to getPhotoFromAlbumWithFragment in EDIT")

                // The album allows one photo only, so the result handler reads element 0.
                EasyPhotos.createAlbum(
                    this@BaseWebActivity,
                    true,
                    true,
                    PhotoPickerStyle.getInstance()
                )
                    .setCount(1)
                    .setFileProviderAuthority(fileProviderAuthority)
                    .start(photoRequestCode)
            } else {
                TrendLog.d("chopt", "no permission for photo in edit")
                showToast(
                    getString(R.string.please_give_permission_of_storage)
                )
            }
        }
    }

    open fun setUploadId(id: String) {
        uploadId = id
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Two-step flow: the album result starts a crop activity, and the crop result triggers the
        // upload; other request codes are left to super.
        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                val photos: ArrayList<Photo>? =
                    data.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                if (photos != null) {
                    val imagePath = photos[0].path ?: ""
                    // Checked on the lowercased path, so .GIF is refused too, before any crop
                    // starts.
                    if (imagePath.lowercase().endsWith(".gif")) {
                        showToast("暂不支持上传gif图片")
                        return
                    }
                    // cropEnabled gives a fixed 1:1 crop requested at cropSize by cropSize, e.g.
                    // 300 by 300 by default; otherwise the crop box is free.
                    if (cropEnabled) {
                        CropImage.activity(photos[0].uri)
                            .setFixAspectRatio(true)
                            .setAspectRatio(1, 1)
                            .setRequestedSize(cropSize, cropSize)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)

                    } else {
                        CropImage.activity(photos[0].uri).setFixAspectRatio(false).setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                    }
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            // The cropped file's path is uploaded, not the original photo's.
            val imagePath = result.uri.path ?: ""
            //上传图片
            uploadImage(imagePath)
        }
    }

    override fun onDestroy() {
        // Cancels the drawing tied to uploadId, if one was set, before the base class tears down.
        sendUploadId()
        super.onDestroy()
    }

    /**
     * Open so subclasses can change what is refreshed; onResume calls it on every return to the
     * page.
     */
    open fun refreshWebToken() {
        injectTokenIntoWebView(webView)
    }

    fun injectTokenIntoWebView(webView: WebView?) {
        val url = webView?.url
        // Nothing is synced until the WebView has a URL, since the cookie is set for that URL.
        if (url != null) {
            val token = AccountManager.token
            // For a token abc the cookie string is token =abc.
            val cookies = "token =$token"
            TrendLog.d(
                "with_webView",
                "get token"
            )
            CookieHelper.syncCookie(url, cookies)
        }
    }


    override fun onResume() {
        super.onResume()
        //更新token
        refreshWebToken()
    }
}
