/*
 * Wraps one ExoPlayer that plays a single audio clip from a URL, URI or raw resource, and passes
 * start, pause, stop and end events to an optional ExoListener. Building it registers the instance
 * with ExoAudioManager and, when the context is a BaseActivity, ties destroy to that activity's
 * ON_DESTROY. Callers load a clip with setData or setAssetData before play, and play asks the
 * manager to pause any other player. The context is held weakly, and once destroy has run both
 * load methods return without doing anything.
 */
package com.valtemex.melody.utils.media.voice

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.valtemex.melody.MainApplication
import com.valtemex.melody.ui.base.BaseActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import java.lang.ref.WeakReference

class ExoAudioPlayer(context: Context) : Player.EventListener, ExoPlayer.AudioOffloadListener {

    private val player = SimpleExoPlayer.Builder(context).build()


    var exoListener: ExoListener? = null

    /**
     * Weak so this player does not keep an activity alive; destroy clears it and sets it to null,
     * which makes later loads return early.
     */
    private var mWeakContext: WeakReference<Context>? = WeakReference(context)

    init {
        ExoAudioManager.addInManager(this)
        /* 生命周期观察 */
        (mWeakContext?.get() as? BaseActivity)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy()
                    source.lifecycle.removeObserver(this)
                }
            }

        })
    }

    val currentPosition: Long
        get() {
            return player.currentPosition
        }

    /**
     * Any throwable from the player is reported as not playing.
     */
    fun isPlaying(): Boolean {
        return try {
            player.isPlaying
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * Passed straight from ExoPlayer, which reports C.TIME_UNSET while the length is unknown, such
     * as before preparation ends.
     */
    val duration: Long
        get() {
            return player.duration
        }


    /**
     * Removing this from the manager means a later play no longer makes other players pause.
     */
    fun destroy() {
        mWeakContext?.clear()
        mWeakContext = null
        player.release()
        ExoAudioManager.removeFromManager(this)
    }


    /**
     * Runs only while this object is a listener of the player, which the default listener argument
     * of both load methods sets up; if another listener is passed, onFinish never fires.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            // 4 is the ended state
            4 -> {
                exoListener?.onFinish()
            }
        }
    }


    /**
     * ExoAudioManager also calls this when another player starts, so onPause can fire without the
     * owner calling it.
     */
    fun pause() {
        player.pause()
        exoListener?.onPause()
    }

    fun stop() {
        player.stop()
        exoListener?.onStop()
    }

    /**
     * Listeners get onStart at once, even while the clip is still buffering.
     */
    fun play() {
        player.play()
        ExoAudioManager.markPlaying(this)
        exoListener?.onStart()
    }

    fun seekTo(time: Long) {
        player.seekTo(time)
    }


    // 这个即可以是url,也可以是uri
    fun setData(url: String?, listener: Player.EventListener = this) {
        if (url.isNullOrEmpty()) {
            return;
        }
        // Returns at once when the context is gone. Each call swaps in one new source inside a
        // ConcatenatingMediaSource, prepares it, and adds the listener again.
        val dataSourceFactory = DefaultDataSourceFactory(mWeakContext?.get() ?: return, "audio/mpeg")
        val mediaSources = ConcatenatingMediaSource()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        mediaSources.addMediaSource(mediaSource)
        player.setMediaSource(mediaSources)
        player.prepare()
        player.addListener(listener)
    }


    fun setAssetData(id: Int, listener: Player.EventListener = this) {
        (mWeakContext?.get() ?: return).also {
            val sources = ConcatenatingMediaSource()
            val factory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(it, "audio/mpeg"))
                .createMediaSource(Uri.parse("android.resource://" + MainApplication.getInstance().packageName + "/" + id))
            sources.addMediaSource(factory)
            player.setMediaSource(sources)
            player.prepare()
            player.addListener(listener)
        }

    }


    /**
     * These overrides only pass on to the interface defaults; of the listener callbacks,
     * onPlaybackStateChanged is the one this class acts on.
     */
    override fun onPlaybackSuppressionReasonChanged(value: Int) {
        super.onPlaybackSuppressionReasonChanged(value)
    }

    override fun onPlayerError(event: ExoPlaybackException) {
        super.onPlayerError(event)
    }

    override fun onIsLoadingChanged(flag: Boolean) {
        super.onIsLoadingChanged(flag)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onEvents(source: Player, event: Player.Events) {
        super.onEvents(source, event)
    }

    override fun onLoadingChanged(flag: Boolean) {
        super.onLoadingChanged(flag)
    }

    override fun onPlayerStateChanged(flag: Boolean, value: Int) {
        super.onPlayerStateChanged(flag, value)
    }

    override fun onTimelineChanged(timeline: Timeline, extra: Any?, value: Int) {
        super.onTimelineChanged(timeline, extra, value)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, value: Int) {
        super.onMediaItemTransition(mediaItem, value)
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
        super.onPlayWhenReadyChanged(flag, value)
    }

    override fun onIsPlayingChanged(flag: Boolean) {
        super.onIsPlayingChanged(flag)
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
        super.onShuffleModeEnabledChanged(flag)
    }

    override fun onPlaybackParametersChanged(event: PlaybackParameters) {
        super.onPlaybackParametersChanged(event)
    }

    override fun onRepeatModeChanged(value: Int) {
        super.onRepeatModeChanged(value)
    }

    override fun onExperimentalOffloadSchedulingEnabledChanged(flag: Boolean) {
        super.onExperimentalOffloadSchedulingEnabledChanged(flag)
    }

    override fun onStaticMetadataChanged(list: MutableList<Metadata>) {
        super.onStaticMetadataChanged(list)
    }

    override fun onTimelineChanged(timeline: Timeline, value: Int) {
        super.onTimelineChanged(timeline, value)
    }

    override fun onExperimentalSleepingForOffloadChanged(flag: Boolean) {
        super.onExperimentalSleepingForOffloadChanged(flag)
    }

    override fun onPositionDiscontinuity(value: Int) {
        super.onPositionDiscontinuity(value)
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
    }
}
