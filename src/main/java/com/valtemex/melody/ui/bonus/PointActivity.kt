/*
 * Hosts `BonusFragment2` in a screen reached through the "/app/pay/point" route, passing all
 * intent extras to the fragment. It logs a page-show event with the caller's "source" extra. When
 * the "checkVersion" extra is true, it runs an update check. It shares the `activity_bonus` layout
 * and its `fl_content` container with `BonusActivity`.
 */
package com.valtemex.melody.ui.bonus

import androidx.fragment.app.Fragment
import app.bonus.BonusFragment2
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.log.FBLogger
import org.json.JSONObject

/**
 * 购买灵肉值
 */
@Route(path = "/app/pay/point")
class PointActivity : BaseActivity() {

    private fun addFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = BonusFragment2()
        fragment.arguments = intent.extras
        transaction.replace(R.id.fl_content, fragment)
        transaction.commit()
    }

    override fun initViews() {
        super.initViews()
        applyStatusBarStyle(false)
        addFragment()
        val jsonObject = JSONObject()
        jsonObject.put("source", intent.getStringExtra("source") ?: "")
        FBLogger.uploadEvent("buy_point_page_show", jsonObject.toString())

        if (intent.getBooleanExtra("checkVersion", false)) {
            // Only the version check runs here; no ad check is done on this screen.
            checkUpdate(true)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_bonus
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
