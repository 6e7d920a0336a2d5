package com.valtemex.melody.utils.media.voice

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.source.TrackGroupArray
import com.valtemex.melody.MainApplication
import com.valtemex.melody.ui.base.BaseActivity
import i.l.b.e.b1
import i.l.b.e.b2
import i.l.b.e.m1
import i.l.b.e.o1
import i.l.b.e.q0
import i.l.b.e.s2.u_2
import i.l.b.e.s2.v0
import i.l.b.e.u2.m_2
import i.l.b.e.w2.x_2
import i.l.b.e.z1
import java.lang.ref.WeakReference

/**
 * Wraps one player instance, registers itself with ExoAudioManager and acts as its own default
 * event listener.
 */
class ExoAudioPlayer(context: Context) : o1.f_2 {

    private val player = z1.b(context).w()


    var exoListener: ExoListener? = null

    private var mWeakContext: WeakReference<Context>? = WeakReference(context)

    /**
     * When created from a BaseActivity, the player destroys itself on ON_DESTROY and then stops
     * observing; with any other context destroy must be called by hand.
     */
    init {
        ExoAudioManager.addInManager(this)
        /* 生命周期观察 */
        (mWeakContext?.get() as? BaseActivity)?.lifecycle?.a(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy()
                    (mWeakContext?.get() as? BaseActivity)?.lifecycle?.c(this)
                }
            }

        })
    }

    val currentPosition: Long
        get() {
            return player.currentPosition
        }

    /**
     * Any failure while reading the state, such as after release, reports false rather than
     * throwing.
     */
    fun isPlaying(): Boolean {
        return try {
            player.isPlaying
        } catch (throwable: Throwable) {
            false
        }
    }

    val duration: Long
        get() {
            return player.duration
        }


    /**
     * Clears the context first, so later setData and setAssetData calls return without doing
     * anything.
     */
    fun destroy() {
        mWeakContext?.clear()
        mWeakContext = null
        player.release()
        ExoAudioManager.removeFromManager(this)
    }


    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            // 4 is the ended state
            4 -> {
                exoListener?.onFinish()
            }
        }
    }


    fun pause() {
        player.pause()
        exoListener?.onPause()
    }

    fun stop() {
        player.stop()
        exoListener?.onStop()
    }

    fun play() {
        player.C()
        // Registering as current pauses whatever other player was playing.
        ExoAudioManager.markPlaying(this)
        exoListener?.onStart()
    }

    fun seekTo(time: Long) {
        player.n0(time)
    }


    // 这个即可以是url,也可以是uri
    fun setData(url: String?, listener: o1.f_2 = this) {
        if (url.isNullOrEmpty()) {
            return;
        }
        val dataSourceFactory = x_2(mWeakContext?.get() ?: return, "audio/mpeg")
        val mediaSources = u_2()
        val mediaSource = v0.b(dataSourceFactory).c(b1.c(url))
        mediaSources.O(mediaSource)
        player.y(mediaSources)
        // Prepares the source; the listener is attached afterwards, so events raised before that
        // line may not reach it.
        player.z()
        player.V0(listener)
    }


    /**
     * Plays a raw resource by id through an android.resource uri built from the app package name.
     */
    fun setAssetData(id: Int, listener: o1.f_2 = this) {
        (mWeakContext?.get() ?: return).also {
            val sources = u_2()
            val factory = v0.b(x_2(it, "audio/mpeg"))
                .f(Uri.parse("android.resource://" + MainApplication.getInstance().packageName + "/" + id))
            sources.O(factory)
            player.y(sources)
            player.z()
            player.V0(listener)
        }

    }


    override fun A(value: Int) {
        super.A(value)
    }

    override fun C(event: q0) {
        super.C(event)
    }

    override fun D(flag: Boolean) {
        super.D(flag)
    }

    override fun F() {
        super.F()
    }

    override fun H(source: o1, event: o1.g_2) {
        super.H(source, event)
    }

    override fun J(flag: Boolean) {
        super.J(flag)
    }

    override fun K(flag: Boolean, value: Int) {
        super.K(flag, value)
    }

    override fun M(timeline: b2, extra: Any?, value: Int) {
        super.M(timeline, extra, value)
    }

    override fun N(mediaItem: b1?, value: Int) {
        super.N(mediaItem, value)
    }

    override fun R(flag: Boolean, value: Int) {
        super.R(flag, value)
    }

    override fun U(flag: Boolean) {
        super.U(flag)
    }

    override fun Z(flag: Boolean) {
        super.Z(flag)
    }

    override fun c(event: m1) {
        super.c(event)
    }

    override fun e(value: Int) {
        super.e(value)
    }

    override fun f(flag: Boolean) {
        super.f(flag)
    }

    override fun i(list: MutableList<Any?>) {
        super.i(list)
    }

    override fun m(timeline: b2, value: Int) {
        super.m(timeline, value)
    }

    override fun s(flag: Boolean) {
        super.s(flag)
    }

    override fun s0(value: Int) {
        super.s0(value)
    }

    override fun y(trackGroups: TrackGroupArray, trackSelections: m_2) {
        super.y(trackGroups, trackSelections)
    }
}
