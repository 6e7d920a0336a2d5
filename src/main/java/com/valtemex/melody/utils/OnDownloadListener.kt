/*
 * Callbacks for a download: success, integer progress, or failure with an optional reason.
 */
package com.valtemex.melody.utils

interface OnDownloadListener {

    /**
     * 下载成功
     */
    fun onDownloadSuccess()

    /**
     * @param progress
     * 下载进度
     */
    fun onDownloadProgress(progress: Int)

    /**
     * 下载失败
     */
    fun onDownloadFailed(reason:String?)
}
