package com.valtemex.melody.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.valtemex.melody.R
import com.valtemex.melody.utils.LanguageHelper
import com.valtemex.melody.utils.StatusBarCompat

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

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
        clearViewCache()
    }
}
