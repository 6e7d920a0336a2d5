/*
 * A contact screen with three rows built from one item layout: the website row opens the site, the
 * email row copies the address, and the row with id v_phone asks to cancel the account.
 * Cancellation runs through CancellationViewModel. A confirmed dialog calls cancelMyAccount, and
 * the cancelResult observer registered in initViews handles a successful result by logging out and
 * restarting from SplashActivity in a fresh task. initViews must run before any click, since it
 * creates the view model and wires the listeners.
 */
package com.valtemex.melody.ui.user.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.ui.splash.SplashActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.StatusBarCompat
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.ui.log.StringManifest
import com.valtemex.melody.weiget.TitleBar
import confirm.dialog.CenterConfirmDialog
import ui.user.cancellation.CancellationViewModel

/**
 *
 * Discription 联系我们
 * 1.跳转官网
 */

@Route(path = "/app/contact")
class ContactActivity : BaseActivity(), View.OnClickListener {

    /**
     * This stays null until initViews assigns it, so the ?. calls elsewhere do nothing before
     * then.
     */
    private var viewModel: CancellationViewModel? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun initViews() {
        super.initViews()
        viewModel = ViewModelProvider(this).get(CancellationViewModel::class.java)
        // Only a result with isSuccess true is acted on; any other result gets no feedback here.
        viewModel?.cancelResult?.observe(this) { result ->
            if (result.isSuccess) {
                onAccountCancelled()
            }
        }

        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.home_bg_dark_141621))
        ImmersionBar.with(this).apply {
            this.navigationBarColorInt(
                getResources().getColor(R.color.home_bg_dark_141621)
            )
            this.init()
        }
        (findCachedView(R.id.title_bar) as TitleBar).setTitle(R.string.contact_us)
        (findCachedView(R.id.title_bar) as TitleBar).setBackGroundColor(R.color.home_bg_dark_141621)

        // Each row holds its own tv_title and tv_desc, so they are looked up inside the row view.
        // The !! makes a layout without the row fail here.
        findCachedView(R.id.v_website)!!.findViewById<TextView>(R.id.tv_title).text = getString(R.string.our_site)
        findCachedView(R.id.v_email)!!.findViewById<TextView>(R.id.tv_title).text = getString(R.string.our_email)
        findCachedView(R.id.v_phone)!!.findViewById<TextView>(R.id.tv_title).text = getString(R.string.cancel_account)

        findCachedView(R.id.v_website)!!.findViewById<TextView>(R.id.tv_desc).text =
            getString(R.string.with_website)
        findCachedView(R.id.v_email)!!.findViewById<TextView>(R.id.tv_desc).text =
            getString(R.string.with_email)
        // The cancellation row shows only a title; its description is cleared.
        findCachedView(R.id.v_phone)!!.findViewById<TextView>(R.id.tv_desc).text = ""

        findCachedView(R.id.v_website)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_email)!!.setOnSingleClickListener(this)
        findCachedView(R.id.v_phone)!!.setOnSingleClickListener(this)
    }

    private fun onAccountCancelled() {
        AccountManager.logoutAndQuitChannels()
        // NEW_TASK with CLEAR_TASK clears the task the splash screen starts in, so back cannot
        // return to the signed-out account's screens.
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }


    override fun getPageName(): String = "ContactActivity"

    /**
     * xml资源文件
     */
    override fun getLayoutRes() = R.layout.activity_contact

    override fun onClick(v: View?) {
        // The clicked view is matched against the cached row views, which are the same instances
        // the listeners were set on.
        if (v == findCachedView(R.id.v_website)) {
            CommonUtil.openUrl(
                this, getString(R.string.with_website),""
            )
        } else if (v == findCachedView(R.id.v_email)) {
            CommonUtil.copyToClipboard(
                this, getString(R.string.with_email)
            )
            showToast(getString(R.string.with_has_copy))
        }else if (v == findCachedView(R.id.v_phone)) {
            val dialog = CenterConfirmDialog()
            // Declining does nothing. When the current user is a publicWzoneOwner, a toast is
            // shown instead of calling cancelMyAccount.
            dialog.resultCallback =  { confirm: Boolean ->
                if (confirm) {
                    if (AccountManager.getCurrentUserInfo().publicWzoneOwner) {
                        dialog.showToast(R.string.host_cannot_cancel_your_account)
                    } else {
                        viewModel?.cancelMyAccount()
                    }
                }
            }
            dialog.title = StringManifest.toXmlString(R.string.cc_confirm_cancel_account)
            dialog.topicName =
                StringManifest.toXmlString(R.string.cc_confirm_will_cancel_your_diamond)

            dialog.confirmText = StringManifest.toXmlString(R.string.cc_confirm_to_cancel)
            dialog.cancelText = StringManifest.toXmlString(R.string.cc_think_more)
            // showNow adds the dialog synchronously, with an empty tag.
            dialog.showNow(supportFragmentManager, "")
        }
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }

    override fun clearViewCache() {
        this.viewCache.clear()
    }

    /**
     * Looks in viewCache first, then falls back to findViewById and caches any hit. A missing id
     * returns null and is not cached, so it is searched again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }

}
