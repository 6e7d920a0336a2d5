/*
 * Keeps the splash ads shown at app start: it fetches the list from the server, merges play state
 * saved locally by ad id, stores the list as JSON in KVPrefs and downloads each ad's image or
 * video in the background. The shared state is saList, which the download callbacks update, and
 * isDestroy, which stops pending download attempts. After updateSplashAdvertising replaces saList,
 * filterDatas must run before the downloads start so that saved play counts are carried over.
 * getARandomSplashAdvertising loads the list from prefs if nothing is in memory, then picks one
 * eligible ad.
 */
package com.valtemex.melody.utils.splash

import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.utils.FileUtil
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.TimeUtils
import com.valtemex.melody.utils.downloader.DownloadManager
import com.valtemex.melody.utils.downloader.DownloadProgressListener
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.log.TrendLog
import app.codes.WxPayConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 开屏广告管理类
 */
object SplashAdvertisingManager {
    /**
     * 延时重新下载
     */
    val DELAY_DOWNLOAD = 10 * 1000L

    /**
     * 临时保存视频的文件路径
     */
    val TEMP_VIDEO_PATH = MainApplication.getInstance().cacheDir.absolutePath + "/splash.mp4"

    /**
     * 开屏广告的数据
     */
    var saList: MutableList<SplashAdvertising>? = null

    /**
     * 是否已经销毁
     */
    var isDestroy = false

    /**
     * 检验是否支持该种开屏广告
     */
    private fun checkAdvertisingIsSupported(sa: SplashAdvertising): Boolean {
        // Ads of any other type never pass the filter in findRandomAvailableAdvertising, and
        // delayDownload never downloads them.
        return sa.type == TYPE_IMAGE || sa.type == TYPE_VIDEO
    }

    /**
     * 检查广告是否已下载
     */
    private fun checkNeedDownload(sa: SplashAdvertising): Boolean {
        // Images always return true, so every update fetches them again through Glide. A video is
        // skipped only when the one shared video file exists and its MD5 equals this ad's md5.
        if (sa.type == TYPE_VIDEO) {
            val file = File(TEMP_VIDEO_PATH)
            if (file.exists()) {
                if (FileUtil.getFileMd5(file) == sa.md5) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 延时下载广告
     */
    private fun delayDownload(sa: SplashAdvertising) {
        // isDestroy is checked here and again after the delay, so calling destroy during the
        // 10-second wait drops the attempt.
        if (isDestroy) {
            return
        }
        // Even the first attempt waits DELAY_DOWNLOAD (10000 ms). Each failure calls back into
        // this method, so an ad is retried every 10 seconds until it succeeds or destroy is
        // called.
        CoroutineScope(Dispatchers.IO).launch {
            delay(DELAY_DOWNLOAD)
            TrendLog.i("SplashAdvertisingManager", "开始下载：${sa.url}")
            if (isDestroy) {
                return@launch
            }
            if (sa.type == TYPE_IMAGE) {
                downloadImage(sa)
            } else if (sa.type == TYPE_VIDEO) {
                downloadVideo(sa)
            }
        }
    }

    /**
     * 下载图片
     */
    private fun downloadImage(sa: SplashAdvertising) {
        // downloadOnly fetches the file without showing it. Only success sets isReady, and only
        // ready ads can be picked.
        Glide.with(MainApplication.getInstance())
            .downloadOnly()
            .load(sa.url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    delayDownload(sa)
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The list is saved at once so that the ready flag survives a restart.
                    sa.isReady = true
                    saveSplashAdvertising()
                    return false
                }

            }).submit()
    }

    /**
     * 下载视频
     */
    private fun downloadVideo(sa: SplashAdvertising) {
        // Every video ad writes to the same TEMP_VIDEO_PATH, so the file holds only the most
        // recently downloaded video.
        DownloadManager.downloadFile(sa.url, TEMP_VIDEO_PATH,
            object : DownloadProgressListener {
                override fun onDownloadFail() {
                    delayDownload(sa)
                }

                override fun onDownloading(percent: Float, totalByte: Long) {

                }

                override fun onDownloadSuccess() {
                    // Video A was ready, then video B finishes and overwrites the file. A is
                    // marked not ready so it cannot be picked with B's content.
                    saList?.forEach {
                        if (it !== sa && it.type == TYPE_VIDEO) {
                            it.isReady = false
                        }
                    }
                    sa.isReady = true
                    saveSplashAdvertising()
                }

            })
    }

    /**
     * 用本地保存的播放状态更新新获取的广告数据
     */
    private fun filterDatas() {
        var string =
            KVPrefs.getString(WxPayConfig.PrefKeys.splashAdStateKey, "")
        // The cast is unchecked. If the saved JSON does not parse, the exception reaches the catch
        // in updateSplashAdvertising.
        val iterable = Gson().fromJson(
                string,
                object : TypeToken<List<SplashAdvertising>>() {}.type
            ) as MutableList<SplashAdvertising>?
        val ids = iterable?.map {
            it.id
        }
        // Ads whose id is not in the saved list keep their defaults, so playTime is 0 and isReady
        // is false until a download succeeds.
        saList?.forEach { advertising ->
            if (ids != null) {
                if (ids.contains(advertising.id)) {
                    val advertising1 = iterable?.firstOrNull { it.id == advertising.id }
                    advertising.playDay = advertising1?.playDay ?: 0L
                    advertising.playTime = advertising1?.playTime ?: 0
                    advertising.isReady = advertising1?.isReady ?: false
                    // For example, if playDay was yesterday with playTime 2, the count resets to 0
                    // and the ad can be shown again today.
                    if (!TimeUtils.isSameDay(System.currentTimeMillis(), advertising.playDay)) {
                        advertising.playTime = 0
                    }
                }
            }
        }
        // The merged list, server fields plus local state, replaces what was stored.
        saveSplashAdvertising()
    }

    /**
     * 过滤掉不满足条件的广告
     */
    private fun findRandomAvailableAdvertising(): SplashAdvertising? {
        if (saList.isNullOrEmpty()) return null

        // An ad passes when it is ready, has started, and has not expired (an expireTime of 0 or
        // less means no expiry). On the same day as playDay, playTime must be below dailyTimes,
        // and a dailyTimes of 0 or less removes the limit. For example, dailyTimes 2 with playTime
        // 2 today excludes the ad.
        val list = saList!!.filter { advertising ->
            advertising.isReady &&
                System.currentTimeMillis() >= advertising.effectiveTime &&
                (advertising.expireTime > 0 && System.currentTimeMillis() < advertising.expireTime || advertising.expireTime <= 0) &&
                ((TimeUtils.isSameDay(System.currentTimeMillis(), advertising.playDay) && advertising.playTime < advertising.dailyTimes
                        || !TimeUtils.isSameDay(System.currentTimeMillis(), advertising.playDay) || advertising.dailyTimes <= 0) &&
                        checkAdvertisingIsSupported(advertising))
        }
        TrendLog.i("SplashAdvertisingManager", "可用广告数量" + list.size)
        if (list.isEmpty()) return null

        // The pick is uniform among eligible ads. This method does not change playTime or playDay.
        val advertising = list.random()
        TrendLog.i("SplashAdvertisingManager", "获取最终广告$advertising")
        return advertising
    }


    fun destroy() {
        // Nothing in this object sets the flag back to false, so no download starts after this
        // call.
        isDestroy = true
    }

    /**
     * 随机获取一个满足要求的开屏广告
     */
    fun getARandomSplashAdvertising(): SplashAdvertising? {
        // Bad JSON yields null through runCatching, and the caller then gets null.
        if (saList == null) {
            var string =
                KVPrefs.getString(WxPayConfig.PrefKeys.splashAdStateKey, "")
            saList = runCatching {
                Gson().fromJson(
                    string,
                    object : TypeToken<List<SplashAdvertising>>() {}.type
                ) as MutableList<SplashAdvertising>?
            }.getOrNull()
        }
        return findRandomAvailableAdvertising()
    }

    /**
     * 保存开屏的广告
     */
    fun saveSplashAdvertising() {
        val json = Gson().toJson(saList)
        KVPrefs.putString(WxPayConfig.PrefKeys.splashAdStateKey, json)
    }

    /**
     * 更新开屏
     */
    fun updateSplashAdvertising() {
        // The coroutine is not kept anywhere. Failures of the request or the merge are caught and
        // logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = RequestManager.getInstance().apiService.getSplashAdvertising()
                val result = response.dataConvert()

                if (result.isSuccess && result.result != null) {
                    // The server list replaces saList entirely, so ads missing from the response
                    // are dropped.
                    saList = result.result?.list
                    filterDatas()
                    TrendLog.i("SplashAdvertisingManager", "过滤后开屏广告大小${saList?.size}")
                    // This is the same list object as saList, so the download callbacks set
                    // isReady on the entries that will be picked and saved.
                    result.result?.list?.forEach {
                        if (checkNeedDownload(it)) {
                            TrendLog.i("SplashAdvertisingManager", "需要下载" + it.url)
                            delayDownload(it)
                        } else {
                            TrendLog.i("SplashAdvertisingManager", "不需要下载" + it.url)
                        }
                    }
                } else {
                    TrendLog.i("SplashAdvertisingManager", "更新开屏广告失败")
                }
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
                TrendLog.i("SplashAdvertisingManager", "更新开屏广告失败")
            }
        }
    }
}
