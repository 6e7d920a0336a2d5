/*
 * Receives a download's progress fraction, total size and final outcome.
 */
package com.valtemex.melody.utils.downloader

interface DownloadProgressListener {
  fun onDownloading(percent: Float, totalByte: Long)
  fun onDownloadSuccess()
  fun onDownloadFail()
}
