/*
 * Downloads a URL to a local file and reports failure, percent progress and success to an optional
 * listener on the main dispatcher. downloadAsync starts an IO coroutine that calls download, which
 * enqueues an OkHttp call on the shared client. The response callback copies the body to savePath
 * in 2048-byte chunks and posts each listener event as its own GlobalScope coroutine.
 */
package com.valtemex.melody.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadHelper {

    /**
     * Shared by every download, so all requests go through one client built with default builder
     * settings.
     */
    val client = OkHttpClient.Builder().build()

    private fun download(url: String, savePath: String, listener: OnDownloadListener?) {
        val request = Request.Builder().url(url).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // 下载失败回调
                GlobalScope.launch(Dispatchers.Main) {
                    listener?.onDownloadFailed(e.message)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // 下载响应处理逻辑
                var inputStream: InputStream? = null
                val buffer = ByteArray(2048)
                var outputStream: FileOutputStream? = null

                try {
                    inputStream = response.body!!.byteStream()
                    // This runs before the output file is opened, so an error status such as 404
                    // creates no file and reaches the listener as the message "HTTP 404".
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val total = response.body!!.contentLength()
                    var len: Int
                    var current: Long = 0
                    outputStream = FileOutputStream(File(savePath))
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                        current += len
                        // contentLength is -1 when the length is unknown, so progress is only
                        // reported for known lengths; 1024 of 4096 bytes gives 25.
                        if (total > 0) {
                            val progress = (current * 100 / total).toInt()
                            // 下载进度回调
                            GlobalScope.launch(Dispatchers.Main) {
                                listener?.onDownloadProgress(progress)
                            }
                        }
                    }
                    outputStream.flush()
                    // 下载完成回调
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onDownloadSuccess()
                    }
                } catch (e: Exception) {
                    // 下载过程中出现异常
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onDownloadFailed(e.message)
                    }
                } finally {
                    FileUtil.close(inputStream)
                    FileUtil.close(outputStream)
                }
            }
        })
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun downloadAsync(url: String, savePath: String, listener: OnDownloadListener?) {
        // 在IO线程中发起下载
        GlobalScope.launch(Dispatchers.IO) {
            // download only enqueues the call, so this coroutine ends at once and the transfer
            // runs on OkHttp's own threads.
            download(url, savePath, listener)
        }
    }
}
