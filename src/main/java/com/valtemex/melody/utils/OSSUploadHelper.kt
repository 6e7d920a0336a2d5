/*
 * Uploads local files, mostly images, to an Alibaba Cloud OSS bucket using short-lived STS
 * credentials fetched from the app's REST API for each upload. The image paths first shrink the
 * file on an IO coroutine and record the result's size and dimensions in public fields. They then
 * fetch a token, build a client, store it in the shared oss field and start an asynchronous put
 * from the main dispatcher. doUpload relies on oss having been set by one of these paths before it
 * runs. Callers get a (success, key-or-URL) callback, with an empty string on failure.
 */
package com.valtemex.melody.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.util.Size
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.OSSToken
import com.valtemex.melody.api.restapi.requestbody.OssBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.getSuffix
import com.valtemex.melody.utils.log.TrendLog
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class OSSUploadHelper {

    private val TAG = "OSS"

    /**
     * Client shared by every upload from this instance; each token fetch replaces it, and doUpload
     * reads it both when starting the put and again inside its success callback.
     */
    private var oss: OSS? = null

    /**
     * Byte length, width and height of the file produced by the last compressImage call; the gif
     * path and the plain upload methods leave them unchanged.
     */
    var uploadSize = 0L
    var uploadW = 0
    var uploadH = 0

    /**
     * inJustDecodeBounds makes BitmapFactory read only the header, so no pixel memory is
     * allocated; on an undecodable file the reported width and height are -1.
     */
    private fun readImageSize(file: File): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * Overwrites the given file in place with a quality-80 WebP encoding, decoding the full bitmap
     * into memory first.
     */
    private fun compressBitmap(file: File) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        val bos = ByteArrayOutputStream()
        // Android R deprecates plain WEBP in favour of the explicit WEBP_LOSSY; earlier versions
        // only offer WEBP, which is lossy at a quality below 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, bos)
        } else {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 80, bos)
        }
        // Encoding finishes into memory before the file is opened, because opening a
        // FileOutputStream truncates the very file the bitmap was read from.
        val bitmapData = bos.toByteArray()
        try {
            // If the write fails, the stack trace is printed and the error is rethrown, so the
            // caller reports the upload as failed.
            FileOutputStream(file).use { fos ->
                fos.write(bitmapData)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Returns the file to upload and fills uploadSize, uploadW and uploadH from it; exceptions
     * from either branch propagate to zipAndUploadInternal, which turns them into a failure
     * callback.
     */
    private suspend fun compressImage(filePath: String, isHD: Boolean = false) : File {
        val imgSize = readImageSize(File(filePath))
        Log.i(TAG, "压缩前图片大小：${FileUtil.formetFileSize(File(filePath).length())} w:${imgSize.width} h:${imgSize.height}")
        lateinit var file : File
        // 高清图直接在原文件上重新编码为WebP，否则先用Luban压缩再转WebP
        if (isHD) {
            file = File(filePath)
            compressBitmap(file)
        } else {
            // ignoreBy(200) makes Luban leave files under 200 KB uncompressed; with a single path
            // loaded, files[0] is the only entry in the result.
            val files = Luban.with(MainApplication.instance)
                .load(filePath)
                .ignoreBy(200)
                .setFocusAlpha(false)
                .get()
            file = files[0]
            Log.i(TAG, "Luban压缩后图片大小：${FileUtil.formetFileSize(files[0].length())}")

            // Compressor rescales and recompresses the Luban output into a new file using its
            // default constraint, with the output format switched to WebP.
            file = Compressor.compress(
                MainApplication.instance,
                file
            ) {
                default(format = Bitmap.CompressFormat.WEBP)
            }
        }
        val imgSize2 = readImageSize(file)
        uploadSize = file.length()
        uploadW = imgSize2.width
        uploadH = imgSize2.height
        Log.i(TAG, "压缩后图片大小：${FileUtil.formetFileSize(file.length())}" + " w:${imgSize2.width} h:${imgSize2.height}")
        return file
    }




    /**
     * Runs compression, then the token request, suspending the caller through both, and only then
     * launches the put on the main dispatcher without waiting for it.
     */
    private suspend fun zipAndUploadInternal(filePath: String,
                                     uploadCB : (Boolean, String) -> Unit = {b : Boolean, s : String -> },
                                     progressCB : (Long, Long) -> Unit = {l : Long, l2 : Long -> },
                                     needFullUrl: Boolean = false,
                                     isHD: Boolean = false) {
        val ext = FileUtil.getFileExt(filePath)?.toLowerCase()
        var uploadPath = filePath
        // Gifs are not compressed and are uploaded from their original path.
        if (ext != "gif") {
            try {
                val file = compressImage(filePath, isHD)
                uploadPath = file.absolutePath
            } catch (e : Throwable) {
                TrendLog.e("dev", "uploadImageBeforeZip error because ${e.message}")
                uploadCB(false, "")
                return
            }
        }
        // The suffix comes from the original path, not from uploadPath, even when compression
        // produced a different file.
        val accessToken = getAccessToken(getSuffix(File(filePath)))
        if (accessToken == null) {
            uploadCB(false, "")
            return
        }
        val client = initOSS(
            OSSStsTokenCredentialProvider(
                accessToken.accessKeyId,
                accessToken.accessKeySecret,
                accessToken.securityToken
            )
        )

        GlobalScope.launch(Dispatchers.Main) {
            oss = client
            // The key gets the "client/pic" prefix, so a token file name of abc.webp becomes
            // client/pic/abc.webp.
            doUpload(uploadCB, accessToken.fileName, uploadPath, progressCB, needFullUrl, "client/pic")
        }
    }

    /**
     * Returns at once; failures from compression or the token request reach the callback on an IO
     * thread.
     */
    fun uploadImageBeforeZip(filePath: String,
                             progressCallback : (Long, Long) -> Unit = {l : Long, l2 : Long -> },
                             callback : (Boolean, String) -> Unit = {b : Boolean, s : String -> },
                             needFullUrl: Boolean = false,
                             isHD: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            zipAndUploadInternal(filePath, callback, progressCallback, needFullUrl, isHD)
        }
    }


    /**
     * Each photo's index is set to its list position so results can be put back in input order.
     * Photos are processed one after another on a single IO coroutine: each waits for its
     * compression and token, while the puts themselves run after being launched. isHD is not
     * passed, so every photo takes the Luban path.
     */
    fun uploadImageBeforeZipMulti(filePath: List<Photo>, progressCallback: (Long, Long) -> Unit = {_, _->},
                                  callback: (Boolean, List<Photo>?) -> Unit = {_, _->}, needFullUrl: Boolean = false) {
        // 上传图片
        filePath.forEachIndexed { index, photo ->
            photo.index = index
        }
        // Written both from this coroutine and from upload callbacks, so every access is guarded
        // by synchronized.
        val resultList = ArrayList<Photo>()
        GlobalScope.launch(Dispatchers.IO) {
            for (index in filePath.indices) {
                val photo = filePath[index]
                if (photo.uploadUrl.isNullOrEmpty()) {
                    val originPath = photo.path
                    zipAndUploadInternal(originPath, {
                        isSuccess : Boolean, url : String ->
                        if (isSuccess) {
                            val result = Photo()
                            result.height = photo.height
                            result.width = photo.width
                            result.path = url
                            result.index = photo.index
                            synchronized(resultList) {
                                resultList.add(result)
                                if (resultList.size == filePath.size) {
                                    // For example, with three photos finishing in the order 2, 0,
                                    // 1, the list only reaches size 3 on the last one and is
                                    // sorted back to 0, 1, 2.
                                    callback(true, resultList.sortedBy { it.index })
                                }
                            }
                        } else {
                            // A failure is reported for that photo only; the loop keeps going, and
                            // resultList then never reaches the full size, so no success callback
                            // follows.
                            callback(false, null)
                        }
                    }, progressCallback, needFullUrl = needFullUrl)
                } else {
                    // A photo that already has an uploadUrl reuses it as its path without
                    // compression or a network call.
                    val result = Photo()
                    result.height = photo.height
                    result.width = photo.width
                    result.path = photo.uploadUrl
                    result.index = photo.index
                    synchronized(resultList) {
                        resultList.add(result)
                        if (resultList.size == filePath.size) {
                            callback(true, resultList.sortedBy { it.index })
                        }
                    }
                }
            }
        }
    }

    /**
     * Any exception from the request or from dataConvert becomes null, so callers only see "no
     * token".
     */
    private suspend fun getAccessToken(fileName: String) : OSSToken? {
        return kotlin.runCatching {
            RequestManager.getInstance()
                .apiService
                .getOSSAccessToken(
                    OssBody(
                        fileName
                    )
                ).dataConvert().result
        }.getOrNull()
    }


    private fun initOSS(provider: OSSCredentialProvider) :OSS{
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 3 // 失败后最大重试次数
        // Turns off the SDK's own logging; the Log and TrendLog calls in this class are
        // unaffected.
        OSSLog.disableLog()
        // Each call creates a new client whose credentials come only from the provider.
        return OSSClient(MainApplication.instance, "https://oss-us-west-1.aliyuncs.com", provider)
    }

    /**
     * Uploads the file as it is, with no compression, under the token's file name with no prefix.
     */
    fun upload(filePath: String,
               progressCallback : (Long, Long) -> Unit = {l : Long, l2 : Long -> },
               callback : (Boolean, String) -> Unit = {b : Boolean, s : String -> },
               needFullUrl: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            val accessToken = getAccessToken(getSuffix(File(filePath)))
            if (accessToken == null) {
                callback(false, "")
                return@launch
            }
            oss = initOSS(
                OSSStsTokenCredentialProvider(
                    accessToken.accessKeyId,
                    accessToken.accessKeySecret,
                    accessToken.securityToken
                )
            )
            GlobalScope.launch(Dispatchers.Main) {
                doUpload(callback, accessToken.fileName, filePath, progressCallback, needFullUrl)
            }
        }
    }

    /**
     * Like upload, but the key is prefixed with bucketPath.
     */
    fun uploadWithPath(filePath: String, bucketPath: String,
                       progressCallback : (Long, Long) -> Unit = {l : Long, l2 : Long -> },
                       callback : (Boolean, String) -> Unit = {b : Boolean, s : String -> },
                       needFullUrl: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            val accessToken = getAccessToken(getSuffix(File(filePath)))
            if (accessToken == null) {
                callback(false, "")
                return@launch
            }
            oss = initOSS(
                OSSStsTokenCredentialProvider(
                    accessToken.accessKeyId,
                    accessToken.accessKeySecret,
                    accessToken.securityToken
                )
            )

            GlobalScope.launch(Dispatchers.Main) {
                doUpload(callback, accessToken.fileName, filePath, progressCallback, needFullUrl, bucketPath)
            }
        }
    }

    /**
     * Requires oss to be set beforehand and fails at once otherwise. The key joins bucketPath and
     * fileName: "avatar" and "x.png" give "avatar/x.png", and an empty bucketPath gives just
     * "x.png".
     */
    internal fun doUpload(uploadCB : (Boolean, String) -> Unit,
                          fileName: String, uploadPath: String, progressCB: (Long, Long) -> Unit,
                          needFullUrl: Boolean = false, bucketPath: String = "") {
        oss?: run {
            uploadCB(false, "")
            return
        }
        val bucketName = "with-us"
        val ossFileName = if (bucketPath.isEmpty()) fileName else "$bucketPath/$fileName"
        val put = PutObjectRequest(bucketName, ossFileName, uploadPath)
        put.progressCallback = OSSProgressCallback{ putObjectRequest, currentSize, totalSize ->
            Log.i(TAG, "currentSize: $currentSize totalSize: $totalSize")
            progressCB(currentSize, totalSize)
        }

        // asyncPutObject returns immediately; the outcome arrives later in onSuccess or onFailure,
        // and each of them calls uploadCB.
        oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                TrendLog.i(TAG, "uploadSuccess")
                if (needFullUrl) {
                    // presignPublicObjectURL builds a plain public URL from the bucket and key
                    // with no signature, so the link only resolves when the object is publicly
                    // readable.
                    val url = oss!!.presignPublicObjectURL(bucketName, ossFileName)
                    TrendLog.i(TAG, "$url")
                    uploadCB(true, url)
                } else {
                    TrendLog.i(TAG, ossFileName)
                    uploadCB(true, ossFileName)
                }
            }
            // 请求异常
            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常，如网络异常等
                    TrendLog.e(TAG, "uploadFail,client error=${clientExcepion.message}")
                    clientExcepion.printStackTrace()
                }
                if (serviceException != null) {
                    // 服务异常
                    TrendLog.e(TAG, "uploadFail,server error=${serviceException.message}")
                    serviceException.printStackTrace()
                }
                // Either exception may be null; whatever their combination, the caller receives
                // the same (false, "").
                uploadCB(false, "")
            }
        })
    }
}
