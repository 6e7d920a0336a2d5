/*
 * Settings screen that builds its rows in initViews, sends every row tap through one onClick
 * dispatcher, and shows the login state from a profile view model. initViews first starts
 * observing user info. It then labels, sets icons on and tints each row, registers listeners, and
 * subscribes to a PROFILE_CHANGED bus event that asks the view model to reload the profile. Each
 * profile result either fills the login row with the masked phone and shows logout, or shows an
 * error toast. Views are looked up through findCachedView, which keeps findViewById results in a
 * per-activity map until clearViewCache empties it.
 */
package com.valtemex.melody.ui.user.settings

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.splash.SplashActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.LanguageHelper
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.router.Routers
import com.valtemex.melody.weiget.TitleBar
import app.dialog.ConfirmDialog
import app.profile.UserProfileViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job

/**
 * The route path lets the router open this screen by its path string.
 */
@Route(path = "/app/setting")
class SettingsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in observeUserInfo; until then the safe calls on it, such as the one in the
     * PROFILE_CHANGED observer, do nothing.
     */
    private var viewModel: UserProfileViewModel? = null
    private var job: Job? = null
    /**
     * The annotation marks this method for the analytics SDK's click instrumentation, and the
     * trackViewOnClick call at the end reports every tap, whichever branch ran.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Branches compare by reference, so they rely on findCachedView returning the same
        // instance the listener was set on; a view that matches no branch is still tracked.
        if (v === findCachedView(R.id.v_order)) {
            CommonUtil.openUrl(this, "https://app.example/order_list", getString(R.string.my_orders),true)
        } else if (v === findCachedView(R.id.v_login)) {
            // Only a null or empty phone opens login; once a phone is bound, the row only shows a
            // toast.
            if (AccountManager.getPhone().isNullOrEmpty()) {
                Routers.toLoginActivity(this)
            } else {
                showToast(R.string.has_login_phone)
            }


        } else if (v === findCachedView(R.id.v_privacy)) {
            CommonUtil.openUrl(
                this,
                      getString(R.string.privacy_web),

                getString(R.string.privacy)
            )
        } else if (v === findCachedView(R.id.v_user)) {
            CommonUtil.openUrl(
                this,
                getString(R.string.agreement_web),

                getString(R.string.user_agreement)
            )
        } else if (v === findCachedView(R.id.v_contact)) {
            val intent = Intent(this, ContactActivity::class.java)
            startActivity(intent)
        } else if (v === findCachedView(R.id.tv_logout)) {
            // Logout runs only when the dialog reports true, so cancelling leaves the account
            // untouched; showNow adds the dialog at once under an empty tag.
            val logoutDialog = ConfirmDialog()
            logoutDialog.title = getString(R.string.logout_desc)
            logoutDialog.resultCallback = {
                    result -> if (result) logoutAndGoToSplash() }
            logoutDialog.showNow(supportFragmentManager, "")
        }else if (v === findCachedView(R.id.tv_about_us)) {
            // This view uses a plain click listener rather than the single-click one, so rapid
            // taps all count: the eleventh tap passes the check against 10, logs and resets the
            // count to 0.
            aboutClickCount ++
            if(aboutClickCount > clickLogThreshold){
                Log.e("update_logs", "onClick: --> upload logs " )
                aboutClickCount = 0

            }

        } else if (v === findCachedView(R.id.v_update)) {
           checkUpdate(false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Keeps its value across taps for the life of this activity and only goes back to zero after
     * passing clickLogThreshold.
     */
    private var aboutClickCount = 0
    private var logClickCount = 0
    private val clickLogThreshold = 10
    private fun logoutAndGoToSplash() {
        // Account state is cleared before the restart, so the new task starts from a logged-out
        // account.
        AccountManager.logoutAndQuitChannels()
        val intent = Intent(applicationContext , SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this activity and the whole stack under it, so Back
        // cannot return to settings after logout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Creates the view model first, so the PROFILE_CHANGED observer registered below finds it
        // non-null.
        observeUserInfo()

        (findCachedView(R.id.title_bar) as TitleBar).setTitle(R.string.settings)
        (findCachedView(R.id.title_bar) as TitleBar).setBackGroundColor(R.color.home_bg_dark_141621)
        (findCachedView(R.id.title_bar) as TitleBar).setTitleColor(resources.getColor(R.color.text_color_221f30))
        (findCachedView(R.id.tv_version) as TextView).setText(getString(R.string.version, "1.0.0"))
        // Every row has child views with the same ids (tv_title, iv_title, tv_desc), so children
        // are looked up inside each row view and not through findCachedView, which caches one
        // match per id for the whole activity.
        findCachedView(R.id.v_order)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.my_orders))
        findCachedView(R.id.v_privacy)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.privacy))
        findCachedView(R.id.v_user)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.user_agreement))
        findCachedView(R.id.v_contact)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.contact_us))
        findCachedView(R.id.v_update)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.check_update))


        findCachedView(R.id.v_login)!!.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.login_phone))

        // The title icon is made visible on all six rows that get an icon below.
        findCachedView(R.id.v_order)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)
        findCachedView(R.id.v_login)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)

        findCachedView(R.id.v_privacy)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)
        findCachedView(R.id.v_user)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)
        findCachedView(R.id.v_contact)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)
        findCachedView(R.id.v_update)!!.findViewById<ImageView>(R.id.iv_title).setVisibility(View.VISIBLE)

        findCachedView(R.id.v_update)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.icon_update)
        // The tint must come after setImageResource, because it applies to the drawable currently
        // set; tinting first would colour a drawable that is then replaced.
        findCachedView(R.id.v_update)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))
        findCachedView(R.id.v_login)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.icon_login_phone)
        findCachedView(R.id.v_login)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))

        findCachedView(R.id.v_order)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.ic_orders)
        findCachedView(R.id.v_order)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))
        findCachedView(R.id.v_privacy)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.ic_privacy)
        findCachedView(R.id.v_privacy)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))
        findCachedView(R.id.v_user)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.ic_user)
        findCachedView(R.id.v_user)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))
        findCachedView(R.id.v_contact)!!.findViewById<ImageView>(R.id.iv_title)
            .setImageResource(R.mipmap.icon_call_user)
        findCachedView(R.id.v_contact)!!.findViewById<ImageView>(R.id.iv_title)
            .getDrawable().setTint( resources.getColor(R.color.text_color_221f30))

        // Rows use the single-click listener, unlike tv_about_us below, which counts every tap.
        findCachedView(R.id.v_order)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_privacy)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_user)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_contact)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_update)!!.setOnSingleClickListener(this)
        findCachedView(R.id.tv_logout)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_login)!!.setOnSingleClickListener(this)
        findCachedView(R.id.tv_about_us)!!.setOnClickListener(this)

        // Observed with this activity as lifecycle owner, so events only reload the profile while
        // the screen is alive.
        LiveEventBus.get().with("PROFILE_CHANGED").observe(this, Observer{
            viewModel?.requestUserProfile(null)
        })

        (findCachedView(R.id.tv_zh) as Button).setOnSingleClickListener {
            // The language is stored before restartHome, so the relaunched home screen picks up
            // the new value.
            LanguageHelper.lang = "ch"
            Routers.restartHome(this@SettingsActivity)
        }
        (findCachedView(R.id.tv_zh_rtw) as Button).setOnSingleClickListener {
            LanguageHelper.lang = "zh_rTW"
            Routers.restartHome(this@SettingsActivity)
        }
        // Long-pressing the login icon copies the account token to the clipboard, on a debuggable
        // build only: other apps can read the clipboard and reuse the token.
        findCachedView(R.id.v_login)!!.findViewById<ImageView>(R.id.iv_title).setOnLongClickListener {
            // Returning false leaves the long press unconsumed, so nothing happens on a build that
            // is not debuggable.
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return@setOnLongClickListener false
            CommonUtil.copyToClipboard(
                this,
                AccountManager.getToken()
            )
            showToast("已复制token")
            true
        }

    }


    override fun getPageName(): String {
       return "SettingsActivity"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_settings
    }

    /**
     * A null or empty masked phone shows the visitor label and hides logout; otherwise the masked
     * phone is shown and logout becomes visible.
     */
    private fun showLoginStatus(user: UserInfo) {
        if (user.maskedPhone.isNullOrEmpty()) {
            findCachedView(R.id.v_login)!!.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.visitor))
            (findCachedView(R.id.tv_logout) as TextView).setVisibility(View.GONE)
        } else {
            findCachedView(R.id.v_login)!!.findViewById<TextView>(R.id.tv_desc).setText(user.maskedPhone)
            (findCachedView(R.id.tv_logout) as TextView).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Maps a view resource id to the view found for it.
     */
    private val viewCache18: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() {
        viewCache18.clear()
    }
    /**
     * Hits are served from the map; a null lookup is not stored, so an id that is missing is
     * searched for again on every call.
     */
    override fun findCachedView(res:Int): View? {
        val view = viewCache18[res]
        if (view != null) {
            return view
        }
        val varView = findViewById<View>(res)
        if (varView != null) {
            viewCache18 [res]= varView
        }
        return varView
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }
    private fun observeUserInfo() {
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        // The login row updates only for a success with a non-null result; a success with a null
        // result also falls into the error-toast branch.
        viewModel?.userInfo?.observe(this, Observer { result ->
            if (result.isSuccess && result.result != null) {
                showLoginStatus(result.result as UserInfo)
            } else {
               showErrorToast(result.exception)
            }
        })
        // Starts the first profile fetch once the observer is in place, so the first result is not
        // missed.
        viewModel?.requestUserProfile(null)
    }
}
