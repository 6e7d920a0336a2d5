package com.valtemex.melody.start

import com.valtemex.melody.stub.server.ApiStubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "## Start"): runs the API stand-in, points the app at it, opens the
 * app as a user does and lets it run, then prints what is on screen and writes a PNG of it.
 *   mvn -B test -Dtest=StartApp [-Dstart.seconds=8] [-Dstart.back=1] [-Dstart.link=app://...] [-Dstart.png=target/start.png]
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = ApiStubServer(0).start()
        System.setProperty("melody.api.url", server.url())
        try {
            val run = AppRun(System.getProperty("start.link")?.takeIf { it.isNotEmpty() })
            run.runFor(((System.getProperty("start.seconds") ?: "8").toDouble() * 1000).toLong())
            repeat((System.getProperty("start.back") ?: "0").toInt()) {
                @Suppress("DEPRECATION") run.top?.onBackPressed()
                run.runFor(1000)
            }
            println("Open activities, the top one last: " + run.activities.joinToString { it.javaClass.name })
            println(run.describe())
            val png = File(System.getProperty("start.png") ?: "target/start.png")
            run.writePng(png)
            println("PNG of the screen: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
