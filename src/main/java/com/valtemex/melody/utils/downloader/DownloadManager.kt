/*
 * Downloads a URL into a music folder with the FileDownloader library and passes progress, success
 * and failure on to a DownloadProgressListener. The two-argument downloadFile asks isFileExist,
 * which builds the path through findDownloadedFile, whether the file is already there, and if so
 * reports success without downloading. Otherwise it creates the folder and hands the same path to
 * the three-argument overload, which starts the task. Both path builders must choose the same
 * folder and file name for that check to hold.
 */
package com.valtemex.melody.utils.downloader

import android.os.Build
import android.os.Environment
import android.util.Log
import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.FileUtil
import com.valtemex.melody.utils.log.TrendLog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

object DownloadManager {
  private val TAG = DownloadManager::class.java.simpleName

  /**
   * Starts a task that writes to the given full path. Paused, pending and warn events are only
   * logged or ignored, so the listener hears only about progress, completion and error.
   */
  fun downloadFile(url: String, file: String, listener: DownloadProgressListener) {
    FileDownloader.getImpl().create(url).setPath(file).setListener(
      object : FileDownloadListener() {
        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
          TrendLog.i(TAG, "download paused :${task?.url}")
        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
          Log.i(
            TAG,
            "download progress :${task?.url}" + " , cur:$soFarBytes,total:$totalBytes,per:${soFarBytes.toFloat() / totalBytes}"
          )
          // The fraction is only passed to the listener when the total size is known.
          if (totalBytes > 0) {
            // For 512 of 2048 bytes, the listener gets 0.25 and 2048.
            listener.onDownloading(soFarBytes.toFloat() / totalBytes, totalBytes.toLong())
          }
        }

        override fun completed(task: BaseDownloadTask?) {
          TrendLog.i(TAG, "download completed :${task?.path}")
          listener.onDownloadSuccess()
        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
          TrendLog.i(TAG, "download error :${task?.url}")
          listener.onDownloadFail()
        }

        override fun warn(task: BaseDownloadTask?) {
          TrendLog.i(TAG, "download warn :${task?.url}")
        }
      }
    ).start()
  }

  fun findDownloadedFile(url :String): String? {
    //拼接下载文件的路径
    return StringBuilder().apply {
      append(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
           MainApplication.getInstance()
             .getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        } else {
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
        }
      )
      append(File.separator)
      append(FileUtil.findNameFromUrl(url))
    }.toString()
  }

  fun isFileExist(url: String): Boolean {
    return File(findDownloadedFile(url) ?: return false).exists()
  }
      fun downloadFile(url: String, listener: DownloadProgressListener) {
        //检查文件是否已经下载存在
        if (isFileExist(url)) {
          listener.onDownloadSuccess()
          return
        }
        val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          MainApplication.getInstance()
            .getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        } else {
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
        }
        //创建目录
        val file = File(dir!!)
        // Creates the folder and any missing parents before the download writes into it.
        if (!file.exists()) {
          file.mkdirs()
        }
        //path路径
        downloadFile(
          url,
          dir + File.separator + FileUtil.findNameFromUrl(url),
          listener
        )
      }
}
