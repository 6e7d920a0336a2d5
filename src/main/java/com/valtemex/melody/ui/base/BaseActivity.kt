package com.valtemex.melody.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.valtemex.melody.R
import com.valtemex.melody.utils.LanguageHelper
import com.valtemex.melody.utils.StatusBarCompat
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.dialog.ConfirmDialog
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.requestbody.UpdateBody
import com.valtemex.melody.utils.downloader.DownloadManager
import com.valtemex.melody.utils.downloader.DownloadProgressListener
import com.valtemex.melody.utils.extension.showToast
import java.io.File

/**
 * Every screen's base: sets the content from [getLayoutRes] (inside the base_root frame that
 * snack bars use when [shouldInflateBase]), colours the status bar, then calls [initViews].
 */
abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun initViews() {}

    open fun getPageName(): String = javaClass.simpleName

    open fun shouldInflateBase(): Boolean = false

    open fun isInflateBase(): Boolean = false

    /** Draws the page under a transparent status bar. */
    override fun isImmersive(): Boolean = false

    open fun getStatusBarColor(): Int = Color.BLACK

    open fun isKeepAlive(): Boolean = true

    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.getAttachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldInflateBase() || isInflateBase()) {
            setContentView(R.layout.activity_base)
            layoutInflater.inflate(getLayoutRes(), findViewById<ViewGroup>(R.id.base_root), true)
        } else {
            setContentView(getLayoutRes())
        }
        if (isImmersive()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else {
            StatusBarCompat.setStatusBarColor(this, getStatusBarColor())
        }
        initViews()
    }

    /**
     * Dark status-bar icons and text for a light page, light ones for a dark page.
     */
    fun applyStatusBarStyle(darkFont: Boolean) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (darkFont) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private var progressDialog: Dialog? = null

    /** A modal wait dialog (dialog_progress) until [dismissProgress]. */
    fun showProgress() {
        val dialog = progressDialog ?: Dialog(this).apply {
            setContentView(R.layout.dialog_progress)
            setCancelable(false)
        }
        progressDialog = dialog
        if (!isFinishing) dialog.show()
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    fun updateProgress(progress: Int) {
        progressDialog?.findViewById<TextView>(R.id.tv_progress)?.apply {
            visibility = View.VISIBLE
            text = progress.toString()
        }
    }

    /**
     * Asks the server for a newer version (POST /assistant/app/check-version) and offers it in a
     * dialog; a forced update can't be put off. An accepted one downloads the apk with a progress
     * dialog and hands it to the package installer. [auto] is the check at start, which says
     * nothing when there is no newer version.
     */
    fun checkUpdate(auto: Boolean) {
        // While the screen is stopped the answer waits, as no dialog can be shown once its state
        // is saved.
        lifecycleScope.launchWhenStarted {
            val result = runCatching {
                RequestManager.instance.apiService.checkUpdate(UpdateBody(AppConfig.versionCode, packageName)).data
            }
            if (result.isFailure) {
                if (!auto && !isFinishing) showToast(R.string.net_error)
                return@launchWhenStarted
            }
            val update = result.getOrNull()
            if (update == null || isFinishing) {
                if (!auto) showToast(R.string.update_latest)
                return@launchWhenStarted
            }
            val dialog = ConfirmDialog()
            dialog.title = getString(R.string.update_found, update.versionName)
            dialog.topic = update.modifyContent ?: ""
            dialog.topicVisible = true
            dialog.cancelVisible = !update.isForce
            dialog.isCancelable = !update.isForce
            dialog.resultCallback = { ok -> if (ok) downloadUpdate(update.downloadUrl ?: "") }
            dialog.show(supportFragmentManager, "update")
        }
    }

    private fun downloadUpdate(url: String) {
        showProgress()
        val apk = File(externalCacheDir ?: cacheDir, "update.apk").absolutePath
        // the downloader would take the apk of an earlier update for this one
        File(apk).delete()
        DownloadManager.downloadFile(url, apk, object : DownloadProgressListener {
            override fun onDownloading(percent: Float, totalByte: Long) = updateProgress((percent * 100).toInt())
            override fun onDownloadSuccess() {
                dismissProgress()
                // the package installer installs the downloaded apk
                val uri = FileProvider.getUriForFile(this@BaseActivity, "com.example.pictureapp.fileprovider", File(apk))
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
            override fun onDownloadFail() {
                dismissProgress()
                showToast(R.string.update_failed)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
        clearViewCache()
    }
}
