/*
 * Login screen that adds the manual login fragment and, half a second after creation, asks once
 * for privacy consent. The fragment reports a result code through loginCallback: 200 marks the
 * user logged in, broadcasts PROFILE_CHANGED and closes the screen, while 400 shows a
 * disabled-login message. Consent is stored under has_confirm_privacy, so the dialog is skipped
 * once given; refusing twice exits the process.
 */
package com.valtemex.melody.ui.login

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import app.codes.ExtraKeys
import app.login.identity.LoginManualFragment as LoginFragment
import app.login.identity.OpenIdManager
import app.login.privacy.ConfirmPrivacyDialog
import app.login.privacy.RePrivacyDialog
import app.viewmodel.login.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.anim.AlphaOrderAnim
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import kotlinx.android.synthetic.main.activity_login.*
import kotlin.system.exitProcess

@Route(path = "/app/login")
class LoginActivity : BaseActivity() {

    /**
     * A new instance on each activity creation; after recreation the attached fragment is a
     * different, restored one, which is why onCreate gives the callback to it again.
     */
    val loginFragment = LoginFragment()

    //页面Tab位置
    var pageIndex = 0

    var pendingTab: Int? = null

    var loginViewModel: LoginViewModel? = null

    /**
     * Records a privacy click with type 3; both dialogs' confirm paths share it.
     */
    private fun trackPrivacyClick() {
        TrackingHelper.event(TrackingEvent.CLICK_PRIVACY_IN_LOGIN_PAGE)
            .addParams(TrackingKey.TYPE, 3)
            .track()
    }

    private fun fadeOutThen(function: () -> Unit) {
        AlphaOrderAnim()
            .bindViews(fl_fragment_content)
            .isDoShowAnim(false)
            .onEnd(function)
            .doAlphaAnim()
    }

    private fun initSdk() {
        OpenIdManager.getOpenId()
    }

    /**
     * prepare login view model before selectPage
     */
    private fun initLoginViewModel() {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }



    private fun sendProfileChangedAndFinish() {
        LiveEventBus.get().with("PROFILE_CHANGED").post()
        finish()
    }

    private fun showPrivacyDialog() {
        // Showing a dialog after state is saved would throw, so it is skipped; once the flag is
        // set, no dialog is shown either.
        if(supportFragmentManager.isStateSaved) return

        if(KVPrefs.getBoolean("has_confirm_privacy",false)) {
            return
        }

        val p = ConfirmPrivacyDialog()
        p.onConfirmClick = {
            KVPrefs.putBoolean("has_confirm_privacy",true)
            Log.e("yinsi", "onCreate: 初始化一键登录2")
            trackPrivacyClick()
            p.dismissAllowingStateLoss()
        }
        // Cancelling the first dialog opens a second one; confirming there stores the same flag,
        // and cancelling it ends the process with exitProcess(0).
        p.onCancelClick = {
            val c2 = RePrivacyDialog()
            c2.onConfirmClick = {
                KVPrefs.putBoolean("has_confirm_privacy", true)
                Log.e("yinsi", "onCreate: 初始化一键登录3")
                trackPrivacyClick()
                c2.dismissAllowingStateLoss()
            }
            c2.onCancelClick = { exitProcess(0) }
            try {
                c2.showNow(supportFragmentManager, "")
                c2.isCancelable = false
            } catch (e: Throwable) {}
            p.dismissAllowingStateLoss()
        }
        // Any exception from showing is caught and ignored; once shown, the dialog is marked
        // non-cancelable so back presses and outside taps cannot close it without a choice.
        try {
            p.showNow(supportFragmentManager, "")
            trackPrivacyImpression()
            p.isCancelable = false
        } catch (e: Throwable) {}
    }

    private fun trackPrivacyImpression() {
        TrackingHelper.event(TrackingEvent.IMP_PRIVACY_WINDOW_IN_LOGIN_PAGE).track()
    }

    private fun trackLoginPageImpression(type: Int) {
        TrackingHelper.event(TrackingEvent.IMP_LOGIN_PAGE)
            .addParams(TrackingKey.TYPE, type)
            .track()
    }

    private fun showLoginFragment(id: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_fade_in_800, R.anim.anim_fade_out_800)
            .add(R.id.fl_fragment_content,loginFragment.apply { setPageIndex(id) })
            .commitAllowingStateLoss()
    }

    /**
     * Stores the index, gives the fragment new arguments holding it under the gender key, and adds
     * it to the content container with fade animations.
     */
    fun selectPage(pageIndex: Int) {

        this.pageIndex = pageIndex

        loginFragment.apply {
            arguments = Bundle().apply {
                putInt(ExtraKeys.genderKey, pageIndex)
            }
        }

        showLoginFragment(pageIndex)

    }

    /**
     * Any code other than 200 and 400 is ignored.
     */
    private val loginResultCallback: (Int) -> Unit = { code : Int ->
        when(code) {
            200 -> {
                KVPrefs.putBoolean("isLogin", true)
                KVPrefs.putBoolean("isReviewLogin", false)
                sendProfileChangedAndFinish()
            }
            400 -> {
                showToast(getString(R.string.login_disable))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(-1,-1)
        super.onCreate(savedInstanceState)
        initLoginViewModel()
        initSdk()
        loginFragment.loginCallback = loginResultCallback

        // Clears the home screen's shared flag.
        MainActivity.isForeground = false
        // Restored fragments lose their callback, so on recreation the one in the container is
        // found and given it again instead of adding page 0.
        if (savedInstanceState == null) {
            selectPage(0)
        } else {
            (supportFragmentManager.findFragmentById(R.id.fl_fragment_content) as? LoginFragment)?.loginCallback = loginResultCallback
        }
        // Runs on this thread's looper 500 ms later, by which time state may already be saved,
        // hence the isStateSaved check in showPrivacyDialog.
        Handler().postDelayed({ showPrivacyDialog() }, 500)

        // Sets the status bar colour through ImmersionBar; init applies it.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.home_bg_dark_141621)
        immersionBar.init()
    }

    override fun getPageName(): String {
        return "LoginActivity"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    override fun isKeepAlive(): Boolean {
        return false
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }
}
