/*
 * Hosts the home screen: a fresh start shows a splash fragment, and once handleDeepLink is called
 * it runs the startup work, adds the AI home fragment and removes the splash. Startup binds the
 * push-messaging token, copies the login token from a shared TokenViewModel into AccountManager,
 * counts launches to decide on a daily token refresh, preloads a web fragment and loads an
 * interstitial ad. Before the splash is dropped, non-VIP users are first sent to a pay page or to
 * the deep link. refreshWebToken later walks the home fragment's children to push the token into
 * each AiWebFragment's WebView.
 */
package com.valtemex.melody.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import ai.image.ui.AiWebFragment
import ai.image.ui.AiHomeFragment
import app.scheme.SchemeHandler
import app.splash.SplashFragment
import app.viewmodel.login.TokenViewModel
import com.valtemex.melody.api.restapi.TokenStore
import app.profile.UserProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.payment.webView.BaseWebActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.push.MessagingService
import com.valtemex.melody.utils.router.Routers
import kotlinx.android.synthetic.main.activity_main.*

@Route(path = "/app/home")
class MainActivity : BaseWebActivity() {

    // Set in onCreate, either new or found again after recreation; handleDeepLink removes it with
    // !!, so it must be set before that call.
    private var splashFragment: SplashFragment? = null
    private val tag = MainActivity::class.java.simpleName

    private var homeViewModel : UserProfileViewModel? = null

    // Assigned only in handleDeepLink or on restore in onCreate and null until then, so
    // refreshWebToken does nothing before the home fragment exists.
    var contentFragment: AiHomeFragment? = null
        private set

    private fun setupStartup() {
        homeViewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        homeViewModel?.requestAIGlobalSetting()

        // Fetches the push token asynchronously; a failed task is dropped and a successful one is
        // handed to MessagingService.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                //获取token
                task.result.let {
                    println("fcm getToken: $it")
                    MessagingService.bindToken(it)
                }
            })

        // The view model comes from TokenStore's store rather than this activity's, so every get
        // against TokenStore shares one instance and its tokenResult; observation follows this
        // activity's lifecycle.
        ViewModelProvider(TokenStore).get(TokenViewModel::class.java).tokenResult.observe(this) {
            val token = it.result?.token
            // A missing token is stored as an empty string, not null.
            AccountManager.token= token ?: ""
            // The token value itself is not written to the log
            TrendLog.i(tag, "token 发生变化：" + (if (token == null) "null" else "***"))
        }

        // Launch counter: the first start moves it from 0 to 1, so the check below fails; from the
        // second start on, it passes once more than 86,400,000 ms (24 hours) have passed since
        // refresh_login_token_time, which counts from 0 when unset.
        KVPrefs.putInt("start_count", KVPrefs.getInt("start_count", 0) + 1)
        if (KVPrefs.getInt("start_count",1) > 1 && System.currentTimeMillis() - KVPrefs.getLong("refresh_login_token_time", 0) > 24 * 60 * 60 * 1000) {
            ViewModelProvider(TokenStore).get(TokenViewModel::class.java).refreshToken()
        }

        addPreloadFragment()
        AdManager.loadInterstitial(this)
    }

    // Attaches an AiWebFragment with a fixed url argument to the fl_preload container;
    // commitAllowingStateLoss lets this run even after state is saved, but the transaction is then
    // not kept in that state.
    private fun addPreloadFragment(){
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val newFragment: Fragment = AiWebFragment()
        val bundle = Bundle()
        bundle.putString("url", "https://web.example/draw")
        newFragment.setArguments(bundle)
        fragmentTransaction.add(R.id.fl_preload, newFragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.dark_main_color_202433)
    }

    // An empty id hides the cover view; any other id shows it.
    override fun setUploadId(id: String) {
        super.setUploadId(id)
        if(id.isEmpty()){
            v_cover.visibility = View.GONE
        }else{
            v_cover.visibility = View.VISIBLE
            // Consumes clicks while the cover is shown
            v_cover.setOnSingleClickListener({

            })
        }
    }

    // Looks only at the home fragment's children and injects the token into the web_view of each
    // AiWebFragment among them; a child with no view yet passes null.
    override fun refreshWebToken(){
        val fragments = contentFragment ?. fragments
        fragments?.let {
            fragments.forEach {
                when(it) {
                    is AiWebFragment -> {
                        injectTokenIntoWebView(it.getView()?.findViewById<WebView>(R.id.web_view))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored both fragments, so they are
        // only looked up by container id; adding a new splash here would stack a second one.
        if (savedInstanceState != null) {
            splashFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_splash) as? SplashFragment
            contentFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_content) as? AiHomeFragment
            return
        }
        splashFragment = SplashFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_fragment_splash, splashFragment!!)
        fragmentTransaction.commit()
    }

    // Depends on onCreate's fresh path, since it dereferences splashFragment; it runs setupStartup
    // each time it is called.
    fun handleDeepLink(deferredDeepLink: String) {
        setupStartup()

        contentFragment = AiHomeFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fl_fragment_content, contentFragment!!)
        fragmentTransaction.commitAllowingStateLoss()

        // VIP users lose the splash at once with a fade and get an update check.
        if (AccountManager.isVip()) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            fragmentTransaction.remove(splashFragment!!).commitAllowingStateLoss()
            checkUpdate(true)
        } else {
            // An empty link or the literal text "null" counts as no link and opens the pay bonus
            // page; anything else is parsed as a URI and dispatched.
            if (deferredDeepLink.isEmpty() || deferredDeepLink == "null") {
                Routers.openPayBonusPageCheckVersion(this)
            } else {
                SchemeHandler.dispatchScheme(this, Uri.parse(deferredDeepLink), "")
            }
            // The splash is removed 500 ms later, posted on the content container, rather than at
            // once as in the VIP path.
            fl_fragment_content.postDelayed({
                val fragmentManager: FragmentManager = supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(splashFragment!!).commitAllowingStateLoss()
            },500)
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }


    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }

    override fun shouldInflateBase(): Boolean {
        return true
    }

    companion object{
        /**
         * Shared flag; LoginActivity sets it to false when it is created.
         */
        var isForeground = false
    }
}
