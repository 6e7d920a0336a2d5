/*
 * Reuses the token web page as a transparent, full-size window anchored at the bottom. It has
 * dialog-style enter and exit animations and help for resizing when the soft keyboard appears. The
 * window is set up before the parent's onCreate. After it, the title bar is hidden and the page
 * root and web view are made transparent.
 */
package com.valtemex.melody.payment.webView

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.utils.AndroidAdjustResizeBugfix
import com.gyf.immersionbar.ktx.immersionBar

/**
 * 透明背景且可自适应键盘的webView Activity
 * 继承自DataWebViewActivity，添加了透明背景和软键盘适配功能
 */
@Route(path = "/app/token/h5_transparent")
class TransparentDataWebViewActivity : DataWebViewActivity() {
    
    /**
     * 设置透明背景窗口
     */
    private fun setupTransparentWindow() {
        // 设置窗口背景为透明
        window.apply {
            // 设置透明背景
            setBackgroundDrawableResource(R.drawable.shape_transparent_dialog)
            // 去掉DecorView的内边距
            decorView.setPadding(0, 0, 0, 0)
            // 设置窗口大小
            val params = attributes
            // The window attributes are read, changed to fill both directions and then assigned
            // back so the new size takes effect.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            //设置显示位置在底部
            setGravity(Gravity.BOTTOM)
            // 设置动画
            setWindowAnimations(R.style.DialogAnimation)
        }
    }
    
    /**
     * 完成Activity
     * 重写finish方法，添加退出动画
     */
    override fun finish() {
        // Runs the dialog exit animation in place of the default transition; the 0 means no enter
        // animation for the activity underneath.
        super.finish()
        overridePendingTransition(0, R.anim.dialog_anim_out)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is configured before super.onCreate, which sets the content and loads the
        // URL.
        setupTransparentWindow()
        super.onCreate(savedInstanceState)
        immersionBar()
        // 使用AndroidAdjustResizeBugfix处理软键盘适配问题
        AndroidAdjustResizeBugfix.assistActivity(this)
        
        // 隐藏标题栏
        findViewById<ConstraintLayout>(R.id.cl_title).visibility = View.GONE
        // This runs after super.onCreate so the views exist, and it replaces the dark background
        // that initWebView gave the web view.
        findViewById<ConstraintLayout>(R.id.web_root)?.setBackgroundColor(resources.getColor(R.color.transparent))
        // 设置WebView背景为透明
        webView?.setBackgroundColor(resources.getColor(R.color.transparent))
    }
}
