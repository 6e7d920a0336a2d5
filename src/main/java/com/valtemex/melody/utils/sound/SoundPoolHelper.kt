/*
 * Loads five bundled effects into one shared SoundPool and plays them by SoundId key.
 * initSoundPool must run first: it loads the assets on a background coroutine and registers the
 * listener that marks each Sound ready. play holds back a request until its sample has loaded, and
 * playOnce drops repeats of one key within 500 ms.
 */
package com.valtemex.melody.utils.sound

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.SoundPool
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object SoundPoolHelper {
    /**
     * Maps SoundId keys to Sound records whose id is the SoundPool sample id, not the key.
     */
    private val mIdList = ConcurrentHashMap<Int, Sound>()
    private val mPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(20)
        .setAudioAttributes(AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build())
        .build()

    fun get(): SoundPool = mPool

    fun load(id: Int, afd: AssetFileDescriptor) {
        synchronized(SoundPoolHelper::class.java) {
            // Replaces any earlier entry with an unready Sound, and use closes the descriptor once
            // load returns.
            mIdList[id] = Sound(afd.use { mPool.load(it, 1) })
        }
    }

    fun initSoundPool(context: Context) {
        GlobalScope.launch {
            // The first failing openFd ends the block, so the assets after it are never loaded.
            runCatching {
                load(SoundId.START, context.getAssets().openFd("sound/start_sound.mp3"))

                load(SoundId.SEND, context.getAssets().openFd("sound/send_sound.mp3"))

                load(SoundId.LIKE, context.getAssets().openFd("sound/like_sound.mp3"))

                load(SoundId.REFRESH, context.getAssets().openFd("sound/refresh_sound.mp3"))

                load(SoundId.NOTIFICATION, context.getAssets().openFd("sound/notification_sound.mp3"))
            }
        }
        mPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            synchronized(SoundPoolHelper::class.java) {
            for (sound in mIdList.values) {
                if (sound.id == sampleId) {
                    // Status 0 means success, and a held-back request then plays at full volume,
                    // ignoring the soundPercent it was made with.
                    if (status == 0) {
                        sound.ready = true
                        if (sound.shouldPlayWhenLoad) {
                            sound.shouldPlayWhenLoad = false
                            mPool.play(sound.id, 1f, 1f, 1, 0, 1.0f)
                        }
                    }
                }
            }
            }
        }
    }

    private var currentPlayId: Int = -1

    private var playToken: Int = 0

    fun playOnce(id: Int) {
        synchronized(SoundPoolHelper::class.java) {
            if (mIdList[id] != null && currentPlayId != id) {
                currentPlayId = id
                // The token lets only the newest timer clear the key: playOnce(LIKE) sets token 1
                // and playOnce(SEND) 100 ms later sets token 2, so timer 1 at 500 ms leaves SEND
                // blocked until 600 ms.
                val token = ++playToken
                GlobalScope.launch {
                    delay(500)
                    synchronized(SoundPoolHelper::class.java) {
                        if (playToken == token) currentPlayId = -1
                    }
                }
                mPool.play(mIdList[id]!!.id, 1f, 1f, 1, 0, 1.0f)
            }

        }
    }

    fun play(id: Int) {
        play(id, 1f)
    }

    fun unload() {
        GlobalScope.launch {
            for (id in mIdList.values) {
                mPool.unload(id.id)
            }
        }
    }

    fun play(id: Int, soundPercent: Float) = synchronized(SoundPoolHelper::class.java) {
        if (mIdList[id] != null) {
            if (mIdList[id]!!.ready) {
                mPool.play(mIdList[id]!!.id, soundPercent, soundPercent, 1, 0, 1.0f)
            } else {
                mIdList[id]!!.shouldPlayWhenLoad = true
            }
        }
    }
}
