/*
 * Tests the app's web pages and picture screens under Robolectric. Before each test a new
 * ApiStubServer is started and a device token from a random device string is set. Image-read
 * permission is granted and the download service is bound in-process through bindFileDownloader.
 * After each test the service is unbound and the server stopped. The opened helper turns the last
 * intent the app started into a running activity. The gallery helper registers the stream that the
 * next MediaStore insert writes to, and assertSaved checks the success toast and the PNG
 * signature. Covered are token cookies, JavaScript bridge calls, avatar upload through the
 * cropper, swiping and saving pictures, and the VIP gate on saving.
 */
package com.valtemex.melody.ui.web

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import ai.express.dialog.EmptyChanceDialog
import app.codes.ExtraKeys
import com.google.gson.Gson
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.payment.webView.DataWebViewActivity
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.user.settings.SettingsActivity
import com.valtemex.melody.ui.web.pictureview.PictureWatchList
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.WebUtil
import com.valtemex.melody.utils.router.Routers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.UUID

/** The system binds FileDownloader's service for the app; here it is made in this process. */
fun bindFileDownloader(app: Application) {
    // create() runs the service's onCreate in this process; its onBind binder is then registered
    // so a bindService call for that component name gets it directly.
    val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
    // One process here: the service took the app side's message receiver; give it back.
    MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
}

@RunWith(RobolectricTestRunner::class)
class WebAndPicturesTest {
    private val app by lazy { MainApplication.getInstance() }
    private lateinit var server: ApiStubServer
    private lateinit var token: String

    @Before
    fun logIn() {
        server = ApiStubServer(0).start()
        System.setProperty("melody.api.url", server.url())
        token = runBlocking {
            RequestManager.getInstance().apiService.postLoginDevice(LoginDeviceBody(UUID.randomUUID().toString(), "device", "")).data!!.token!!
        }
        AccountManager.setToken(token)
        // Granting READ_MEDIA_IMAGES up front means the picture flows find the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        bindFileDownloader(app)
    }

    @After
    fun stop() {
        FileDownloader.getImpl().unBindService()
        server.stop()
    }

    /**
     * Unlike a plain idle, each round advances 20 ms of virtual time so delayed posts fire, then
     * sleeps so network threads can move; the label names the awaited event in the timeout
     * message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Opens the activity the app started last, as the system would; [shown] lays it out on screen. */
    private fun <T : Activity> opened(type: Class<T>, shown: Boolean = true): T {
        // nextStartedActivity takes the intent off the queue, so each call consumes one start; the
        // class check fails at once if the app opened some other screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).create().start().resume()
        return (if (shown) screen.visible() else screen).get()
    }

    /** The phone's gallery: the bytes of the next picture put into it. */
    private fun gallery() = ByteArrayOutputStream().also {
        val resolver = shadowOf(app.contentResolver)
        // The URI is the one the next insert is expected to return, counted as inserts so far plus
        // one; after two inserts the stream waits on id 3.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.size + 1L), it)
    }

    private fun assertSaved(gallery: ByteArrayOutputStream) {
        waitFor("the saved picture") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.save_pic_success), ShadowToast.getTextOfLatestToast())
        // In a PNG file, bytes 1 to 3 spell PNG after the leading signature byte, so this proves a
        // PNG reached the gallery.
        assertEquals("PNG", String(gallery.toByteArray(), 1, 3))
    }

    /**
     * Page script reaches the app through the object registered under the name android; the cast
     * lets tests call its methods as that script would.
     */
    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("android") as WebUtil.CommonJsInterface

    @Test
    fun settingsOpensOrdersPageWithTheTokenCookie() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.v_order).performClick()
        // Not laid out: each layout tells the page the keyboard's height with a script.
        val page = opened(CommonWebActivity::class.java, shown = false)
        val webView = page.findViewById<WebView>(R.id.webView)
        // The order-list page was the one loaded, and the cookie stored for its URL holds the
        // login token.
        assertEquals("https://app.example/order_list", shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie("https://app.example/order_list").contains(token))
        assertEquals(page.getString(R.string.my_orders), page.findViewById<TextView>(R.id.tv_page_title).text)
        // Fetching the bridge fails the test if no android interface of this type was registered.
        webView.bridge()

        // A page opened without a title shows the page's own.
        CommonUtil.openUrl(app, "https://app.example/notice", "")
        val untitled = opened(CommonWebActivity::class.java)
        val view = untitled.findViewById<WebView>(R.id.webView)
        // Robolectric runs no page, so the title callback is invoked by hand, and a page opened
        // with an empty title takes it up.
        shadowOf(view).webChromeClient.onReceivedTitle(view, "Notice")
        assertEquals("Notice", untitled.findViewById<TextView>(R.id.tv_page_title).text)
    }

    private fun openTokenPage(): DataWebViewActivity {
        Routers.openTokenWeb(app, "https://web.example/draw")
        return opened(DataWebViewActivity::class.java)
    }

    @Test
    fun pageCallsReachTheirHandlers() {
        val page = openTokenPage()
        val webView = page.findViewById<WebView>(R.id.webview)
        assertTrue(CookieManager.getInstance().getCookie("https://web.example/draw").contains(token))
        // An app scheme link opened from page script starts the settings screen once the looper
        // has run.
        webView.bridge().openScheme("app://deeplink.example/app/setting")
        shadowOf(Looper.getMainLooper()).idle()
        opened(SettingsActivity::class.java)
        webView.bridge().shareImage("${server.url()}/gallery/4.png")
        // Sharing first fetches the picture from the server, so the test waits for the chooser;
        // peek leaves the intent queued for the next line.
        waitFor("the share sheet") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The shared intent wrapped in the chooser points at a content URI rather than a file
        // path.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        val gallery = gallery()
        webView.bridge().downloadImage("${server.url()}/gallery/5.png")
        assertSaved(gallery)
        // A picture the page holds as a data URL that names no type saves too.
        val inline = gallery()
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowToast.reset()
        // The data URL's MIME type before ;base64, is empty, and the PNG is encoded with NO_WRAP
        // so the payload is one unbroken block.
        webView.bridge().downloadImage("data:;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP))
        assertSaved(inline)
        // closePage called from script finishes the activity.
        webView.bridge().closePage()
        assertTrue(page.isFinishing)
    }

    @Test
    fun transparentPageOpensWithoutTitleBar() {
        Routers.openTokenWeb(app, "https://web.example/draw?transparent=true")
        val page = opened(com.valtemex.melody.payment.webView.TransparentDataWebViewActivity::class.java, shown = false)
        // The transparent=true query parameter routes to TransparentDataWebViewActivity, which
        // loads the same URL with the title bar gone.
        assertEquals("https://web.example/draw?transparent=true", page.webView!!.url)
        assertEquals(android.view.View.GONE, page.findViewById<android.view.View>(R.id.cl_title).visibility)
    }

    private fun pick(page: Activity, file: File) {
        // The Photo describes the picked file as the album returns it: path, file URI and a 600 by
        // 400 size.
        val photo = Photo().apply { path = file.path; uri = Uri.fromFile(file); width = 600; height = 400 }
        val album = shadowOf(page).nextStartedActivityForResult
        // The result goes to the request the page started for the album, under the extra key the
        // EasyPhotos result uses.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(photo)))
    }

    @Test
    fun uploadGivesThePageTheKeyAndRefusesGif() {
        val page = openTokenPage()
        val webView = page.findViewById<WebView>(R.id.webview)
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // uploadAvatar opens the album; after the pick the page starts CropImageActivity, and the
        // test hands the cropper's own result back unchanged.
        webView.bridge().uploadAvatar()
        shadowOf(Looper.getMainLooper()).idle()
        pick(page, picture)
        val crop = shadowOf(page).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The app answers by loading a javascript: URL that calls uploadImageResult, so the last
        // loaded URL carries the outcome.
        waitFor("the upload's answer") { shadowOf(webView).lastLoadedUrl.startsWith("javascript:uploadImageResult(") }
        val answer = shadowOf(webView).lastLoadedUrl
        // The key runs from client/pic/ to the next quote, and the uploaded object must exist
        // under files/oss/with-us/ at that key.
        val key = Regex("client/pic/[^']+").find(answer)!!.value
        assertTrue(File(app.filesDir, "oss/with-us/$key").isFile)
        // The answer reports 300, 300 as the size even though the picked file was 600 by 400.
        assertTrue(answer, answer.contains(", 300, 300, "))

        webView.bridge().uploadImage()
        shadowOf(Looper.getMainLooper()).idle()
        // No such GIF file is ever written, so the refusal toast comes before any read of the
        // file.
        pick(page, File(app.cacheDir, "moving.gif"))
        assertEquals("暂不支持上传gif图片", ShadowToast.getTextOfLatestToast())
        // Drains every pending start-for-result and checks that none of them opened the cropper.
        assertTrue(generateSequence { shadowOf(page).nextStartedActivityForResult }.none { it.intent.component?.className == CropImageActivity::class.java.name })
    }

    @Test
    fun picturesSwipeToTheNextAndSave() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pictures = listOf("${server.url()}/gallery/1.png", "${server.url()}/gallery/2.png")
        // Index 0 opens the watcher on the first picture; the test then moves to the second.
        Routers.toPicturesWatcher(from, PictureWatchList(pictures), 0)
        val watcher = opened(com.valtemex.melody.ui.web.pictureview.MultiPictureWatcherActivity::class.java)
        val pager = watcher.findViewById<ViewPager>(R.id.vp_multi_pic)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.adapter!!.count)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's fragments are told apart by their picture URL argument, which finds the page
        // for pictures[1].
        val second = watcher.supportFragmentManager.fragments.first { it.arguments?.getString(ExtraKeys.picUrlKey) == pictures[1] }
        val gallery = gallery()
        second.requireView().findViewById<android.view.View>(R.id.iv_icon_download).performClick()
        assertSaved(gallery)
    }

    private fun downloadFromWatcher(): com.valtemex.melody.ui.web.pictureview.PictureWatcher {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Routers.toPictureWatcher(from, "${server.url()}/gallery/3.png")
        val watcher = opened(com.valtemex.melody.ui.web.pictureview.PictureWatcher::class.java)
        watcher.findViewById<android.view.View>(R.id.iv_icon_download).performClick()
        return watcher
    }

    /**
     * An empty JSON object gives a user with no vip entry, who counts as not VIP; the VIP user has
     * level 1 and is not expired.
     */
    private fun setVip(vip: Boolean) = AccountManager.setCurrentUserInfo(
        Gson().fromJson(if (vip) """{"vip":{"level":1,"expired":false}}""" else "{}", UserInfo::class.java))

    @Test
    fun vipSavesThePictureOthersGetTheVipDialog() {
        setVip(true)
        assertSaved(gallery().also { downloadFromWatcher() })

        setVip(false)
        // With adsPerDay at 0 a non-VIP download shows EmptyChanceDialog instead of saving.
        server.adsPerDay = 0
        val watcher = downloadFromWatcher()
        waitFor("the VIP dialog") { watcher.supportFragmentManager.fragments.any { it is EmptyChanceDialog } }
        val dialog = watcher.supportFragmentManager.fragments.first { it is EmptyChanceDialog }
        val gallery = gallery()
        ShadowToast.reset()
        // Buying straight from the dialog starts a screen whose class name ends in BonusActivity.
        dialog.requireView().findViewById<android.view.View>(R.id.tv_buy_direct).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("BonusActivity"))
        // Bought on the VIP page: back on the picture, it saves.
        setVip(true)
        assertSaved(gallery)
    }
}
