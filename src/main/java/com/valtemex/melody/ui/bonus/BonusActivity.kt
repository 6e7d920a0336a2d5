/*
 * Hosts `BonusFragment` in a screen reached through the "/app/pay/bonus" route and logs a
 * page-show event carrying the caller's source. When the intent asks for a version check, it also
 * checks for an update. If the account has ads, it asks `AdManager` whether an ad is unlocked. A
 * positive answer sets a flag that `onPause` reads. If that flag is set while the screen is
 * finishing, an interstitial is shown on another activity from the stack instead of on this one.
 */
package com.valtemex.melody.ui.bonus

import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.bonus.BonusFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.manager.ActivityStackManager
import org.json.JSONObject

@Route(path = "/app/pay/bonus")
class BonusActivity : BaseActivity() {
    /**
     * Set only from the `checkAd` callback in `initViews`, and only when that callback passes 1.
     */
    private var adUnlocked = false

    private fun addFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = BonusFragment()
        // The fragment receives every intent extra unchanged.
        fragment.arguments = intent.extras
        transaction.replace(R.id.fl_content, fragment)
        transaction.commit()
    }

    override fun onPause() {
        super.onPause()
        // `isFinishing` limits this to the screen closing, not to it merely going into the
        // background.
        if (adUnlocked && isFinishing()) {
            val activities = ActivityStackManager.getActivityStack()
            // 插页广告当前页面不显示，插到上一个页面
            if (activities != null && activities.size > 1) {
                // Index 1 is the second entry returned by `ActivityStackManager`; the stack needs
                // at least two entries.
                AdManager.showInterstitial(activities[1])
            }
        }
    }

    override fun initViews() {
        super.initViews()
        applyStatusBarStyle(false)
        addFragment()
        val jsonObject = JSONObject()
        // A missing "source" extra is logged as an empty string.
        jsonObject.put("source", intent.getStringExtra("source") ?: "")
        FBLogger.uploadEvent("buy_vip_page_show", jsonObject.toString())

        if (intent.getBooleanExtra("checkVersion", false)) {
            // The ad check runs only when the intent's "checkVersion" extra is true and the
            // account has ads.
            if (AccountManager.hasAd()) AdManager.checkAd(1) {
                if (it == 1) {
                    adUnlocked = true
                }
            }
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
