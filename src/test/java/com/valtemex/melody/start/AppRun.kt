package com.valtemex.melody.start

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Runs the app as a user starts it, on Robolectric: the manifest's launcher activity, or the
 * activity that takes an app:// link, as a tapped link would. While the app's clock runs, each
 * activity the app starts opens over the last, and each one it finishes closes.
 */
class AppRun(link: String? = null) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<out Activity>>()

    init {
        // Robolectric moves the clock on by a frame for each frame it draws, so a running
        // animation (the image tab's shimmer) would run the app's clock on by its whole length at
        // once; the run has animations off, as a device's developer options can set them.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        // A device has an ANDROID_ID in Settings.Secure, and Settings.System hands it on for that
        // key; Robolectric's settings have none and don't hand on, so the host gives both one.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            val id = java.lang.Long.toHexString(java.util.Random().nextLong())
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
            @Suppress("DEPRECATION") Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        }
        open(if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
    }

    /** The open activities, the top one last. */
    val activities: List<Activity> get() = screens.map { it.get() }

    val top: Activity? get() = screens.lastOrNull()?.get()

    private fun open(intent: Intent) {
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        val below = screens.lastOrNull()?.pause()
        screens += Robolectric.buildActivity(type, Intent(intent).setClassName(app, name)).setup()
        below?.stop()
    }

    /** Turns the device: the top activity is made again from its saved state. */
    fun turn() {
        screens[screens.lastIndex] = screens.last().recreate()
    }

    /**
     * Lets the app run for [millis] of its clock, giving its network threads real time too: the
     * clock runs five times faster than real time, but keeps to real time while a call is out
     * (OkHttp names a thread after the URL it is calling), as it would on a device.
     */
    fun runFor(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(10)
            val step = if (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }) 10L else 50L
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            left -= step
            while (true) open(shadowOf(app).nextStartedActivity ?: break)
            for (done in screens.filter { it.get().isFinishing }) {
                val wasTop = done === screens.last()
                if (wasTop) done.pause().stop()
                done.destroy()
                screens.remove(done)
                if (wasTop) screens.lastOrNull()?.restart()?.resume()
            }
        }
    }

    /** The top activity's window and the windows over it (dialogs), bottom first. */
    private fun windows(): List<View> {
        val others = screens.dropLast(1).map { it.get().window.decorView }
        return WindowManagerGlobal.getInstance().windowViews.filter { it !in others && it.isShown }
    }

    /** What is on screen: each visible view's class, id and text, indented by depth. */
    fun describe(): String {
        val out = StringBuilder("Screen: ${top?.javaClass?.name ?: "(app closed)"}\n")
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val id = if (v.id > 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            out.append("  ".repeat(depth)).append(v.javaClass.name).append(id).append(text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        windows().forEach { walk(it, 0) }
        ShadowToast.getTextOfLatestToast()?.let { out.append("Toast: \"$it\"\n") }
        return out.toString()
    }

    /** Draws the windows on screen into a PNG (needs Robolectric's native graphics). */
    fun writePng(file: File) {
        val views = windows()
        val base = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (v in views) {
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
