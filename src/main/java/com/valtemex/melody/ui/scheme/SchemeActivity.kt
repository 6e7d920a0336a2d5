/*
 * Receives a deep-link URI and passes it to SchemeHandler, tagged as coming from a scheme. If a
 * MainActivity is already on the activity stack, the URI is dispatched at once. Otherwise the main
 * process is set up and home is started first, and dispatch waits 500 ms on the logo view's
 * message queue. A launch with no URI does nothing beyond the base setup.
 */
package com.valtemex.melody.ui.scheme

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.codes.ExtraKeys.TrackingSource2
import app.scheme.SchemeHandler
import com.google.android.material.imageview.ShapeableImageView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.manager.ActivityStackManager
import com.valtemex.melody.utils.router.Routers

class SchemeActivity : BaseActivity() {
    val viewCache:MutableMap<Int,View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        TrendLog.i("SchemeActivity","启动SchemeActivity:$data")
        data?.let { uri ->
            var mainActivityFind = false
            // A null stack counts as one without MainActivity, so the cold-start path runs.
            ActivityStackManager.getActivityStack()?.forEach {
                if (it is MainActivity) {
                    mainActivityFind = true
                }
            }
            if(mainActivityFind){
                SchemeHandler.dispatchScheme(this,uri,TrackingSource2.scheme)
            }else{
                MainApplication.instance.initMainProcess()
                Routers.toHome(MainApplication.instance)
                // 首页不在栈中时先启动首页，延迟后再分发scheme
                (findCachedView(R.id.iv_logo) as ShapeableImageView).postDelayed({
                    handleScheme(uri)
                },500)
            }
        }
    }

    /**
     * This makes the same call as the warm path, so the delayed runnable dispatches with this
     * activity as context.
     */
    private fun handleScheme(uri:Uri) {
        SchemeHandler.dispatchScheme(this, uri, TrackingSource2.scheme)
    }

    override fun getPageName(): String = "SchemeActivity"
    override fun getLayoutRes(): Int {
        return R.layout.activity_scheme
    }

    override fun clearViewCache() {
        this.viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }
}
