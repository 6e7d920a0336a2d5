/*
 * Records microphone audio into one AMR-WB cache file and plays that file back, as a single shared
 * object. startRecord opens the recorder and starts updateMicDb, which reports a level through
 * onDbListener every 300 ms until stopRecord removes it. startPlay hands the same path to
 * ExoAudioPlayer, and a Timer posts playback fractions to the main thread until playback ends or
 * stopPlay cancels it.
 */
package com.valtemex.melody.utils.media.voice

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.log.TrendLog
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.log10

object VoiceRecorder {

    private val TAG = VoiceRecorder::class.java.simpleName

    val filePath: String?
        get() = mTempFilePath

    /**
     * Set to null once stopRecord releases it; startRecord builds a new one when it is null.
     */
    private var mMediaRecorder: MediaRecorder? = MediaRecorder()
    private const val BASE = 600;
    private const val SPACE = 300L
    private val mHandler = Handler(Looper.getMainLooper())
    private val mUpdateRunnable = Runnable { updateMicDb() }
    var onDbListener: (Int) -> Unit = {}
    private var mTempFilePath : String? = null
    private val mTempFileName = "temp.amr"
    @SuppressLint("StaticFieldLeak")
    internal val mMediaPlayer = ExoAudioPlayer(MainApplication.instance)
    var isPlaying = false
    var isRecording = false
    var mProgressTimer = null as Timer?


    fun init() {
        resetAll()
    }

    fun resetAll() {
        stopRecord()
        stopPlay()
        mProgressTimer?.cancel()
    }

    fun startPlay(percentListener : (Float) -> Unit = {},
                  onComplete : () -> Unit = {}) {
        isPlaying = true
        kotlin.runCatching {
            // If the player is already playing, this returns without setting new data or
            // restarting the timer.
            if (mMediaPlayer.isPlaying()) return
            mMediaPlayer.setData(mTempFilePath, object : Player.EventListener{
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // State 4 is ExoPlayer's ended state, so the player stops, the caller is told
                    // and the timer is cancelled.
                    if (playbackState == 4) {
                        isPlaying = false
                        mMediaPlayer.stop()
                        onComplete()
                        mProgressTimer?.cancel()
                    }
                }
            })
            mMediaPlayer.play()
            // Cancels any earlier timer so only one reports progress.
            mProgressTimer?.cancel()
            mProgressTimer = Timer()
            mProgressTimer?.schedule(object : TimerTask() {
                override fun run() {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Runs every 16 ms on the main thread; e.g. position 1500 of duration 6000
                        // gives 0.25.
                        val percent = mMediaPlayer.currentPosition.toFloat() / mMediaPlayer.duration
                        percentListener(percent)
                    }
                }
            }, 0, 16)
        }
    }


    /**
     * Returns false without touching the recorder if it is already recording; each recording
     * overwrites the same temp.amr path.
     */
    fun startRecord() : Boolean = if (isRecording) false else {
        if (mMediaRecorder == null) mMediaRecorder = MediaRecorder()
        try {
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
            mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
            mTempFilePath = MainApplication.instance.externalCacheDir!!.absolutePath + File.separator +
                    mTempFileName
            mMediaRecorder!!.setOutputFile(mTempFilePath)
            mMediaRecorder!!.prepare()
            mMediaRecorder!!.start()
            // Set only after start succeeds, so updateMicDb and stopRecord act only on a running
            // recorder.
            isRecording = true
            mMediaRecorder!!.setOnInfoListener { mr, what, extra ->
                TrendLog.i(TAG, "what=$what,extra=$extra")
            }
            updateMicDb() // 开始录音的时候更新音量
            true
        } catch (e: Exception) {
            e.printStackTrace()
            TrendLog.e("TAG", "声音录制失败")
            // Resets the recorder so a later attempt can configure it again.
            kotlin.runCatching { mMediaRecorder?.reset() }
            false
        }
    }

    fun stopPlay() {
        mMediaPlayer.stop()
        mProgressTimer?.cancel()
        isPlaying = false
    }

    fun stopRecord() {
        // Does nothing when not recording, so resetAll may call it at any time.
        if (isRecording) {
            mHandler.removeCallbacks(mUpdateRunnable)
            kotlin.runCatching {
                mMediaRecorder!!.setOnInfoListener(null)
                mMediaRecorder!!.reset()
                mMediaRecorder!!.release()
                mMediaRecorder = null
                isRecording = false
            }
        }
    }

    fun updateMicDb() {
        mMediaRecorder?.let { rec ->
            if (isRecording) {
                // Uses integer division by 600; e.g. amplitude 6000 gives a ratio of 10, and
                // 20·log10(10) is 20 dB. Any amplitude under 1200 gives a ratio of 1 or less and
                // reports 0.
                val ratio = rec.maxAmplitude / BASE
                var db = 0// 分贝
                if (ratio > 1)
                    db = (20 * log10(ratio.toDouble())).toInt()
                onDbListener(db)
                // Reposts itself every 300 ms while recording; stopRecord removes the pending
                // callback.
                mHandler.postDelayed(mUpdateRunnable, SPACE)
            }
        }
    }

    fun getAudioSessionId() {

    }
}
