/*
 * Shows the AI home screen as a pager whose pages come from the category list the view model
 * loads, with a tab indicator bound to it. initView sets up the status bar and indicator margin,
 * registers click and event-bus handlers, then observeData subscribes and requests the categories.
 * Each successful result runs filterCategories, setupPages, setupIndicator and selectMainTab in
 * that order, because the indicator and tab selection need the adapter that setupPages sets. The
 * fragments list is shared state: the adapter, currentFragment and the page listener all index
 * into it by pager position.
 */
package ai.image.ui

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import ai.viewmodel.coroutines.AiViewModel
import app.flutter.bridge.FlutterManager
import app.profile.UserProfileViewModel
import app.ui.base.BaseFragment
import app.ui.home.fragment.VisibilityListener
import app.ui.indicator.IndicatorBinder
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.CategoryBean
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.router.Routers
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import kotlinx.android.synthetic.main.fragment_ai_home.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

class AiHomeFragment : BaseFragment() {

    // 委托创建失败时改为直接实例化
    private val profileViewModel: UserProfileViewModel by runCatching {
        lazy { ViewModelProvider(this).get(UserProfileViewModel::class.java) }
    }.getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        lazy { UserProfileViewModel::class.java.newInstance() }
    }
    private val profileTab: AiChatFragment by lazy { AiChatFragment() }
    private val chatTab: AiImageFragment by lazy { AiImageFragment() }
    private val settingsTab: AiWriteTabFragment by lazy { AiWriteTabFragment() }
    private val createTab: AiHomeListFragment by lazy { AiHomeListFragment() }
    // 委托创建失败时改为直接实例化
    private val aiViewModel: AiViewModel by runCatching {
        lazy { ViewModelProvider(this).get(AiViewModel::class.java) }
    }.getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        lazy { AiViewModel::class.java.newInstance() }
    }

    /**
     * Valid only after setupPages has filled fragments; before that the list is empty and indexing
     * by currentItem throws.
     */
    val currentFragment: Fragment
        get() = fragments[vp_main.currentItem]

    /**
     * If several categories are marked main, the last one wins because currentItem is set for
     * each. If none is marked, the pager stays where it was.
     */
    private fun selectMainTab(cats: List<CategoryBean>) {
        cats.forEachIndexed { index, it ->
            if (it.main) {
                vp_main.currentItem = index
            }
        }
    }

    /**
     * Titles are built from the same filtered list as the pages, so title i matches page i.
     * ViewPagerHelper.bind then keeps the indicator and pager in step.
     */
    private fun setupIndicator(cats: List<CategoryBean>) {
        val indicator = mi_home
        val viewPager = vp_main

        val indicatorTitles = IndicatorBinder.createCategoryNavigator(
            context,
            viewPager,
            cats.toMutableList()
        )

        indicator.navigator = indicatorTitles
        ViewPagerHelper.bind(indicator, viewPager)
    }

    private fun setupVipClick() {
        // These bus observers use the fragment as owner, while the view-model observers in
        // observeData use viewLifecycleOwner.
        LiveEventBus.get().with("CHANGE_CHAT_BOT")
            .observe(this, ::onChatBotChanged)
        LiveEventBus.get().with("DELETE_CHAT")
            .observe(this, ::onChatDeleted)

        val container = ll_sub

        container.setOnSingleClickListener {
            FBLogger.log("home_vip_click", 0.0, null)
            Routers.openPayBonusPage(requireContext(), "home")
        }
    }

    private fun observeData() {
        // Failed results, and results without a list, are ignored, so the previous pages stay in
        // place.
        aiViewModel.homeCategoryList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val list = it.result
                list?.list?.let { cats ->
                    val filtered = filterCategories(cats)
                    categories = filtered
                    setupPages(filtered)
                    setupIndicator(filtered)
                    selectMainTab(filtered)
                }
            }
        }

        // profileTab is reloaded on every result, even one with no user. onUserInfoUpdated runs
        // only when a user is present.
        profileViewModel.userInfo.observe(viewLifecycleOwner) { result ->
            profileTab.reloadCurrentUser()
            result.result?.let { userInfo ->
                onUserInfoUpdated(userInfo)
            }
        }

        LiveEventBus.get().with("PROFILE_CHANGED")
            .observe(this, ::onProfileChanged)

        // The request is made last, once the observer is attached.
        aiViewModel.loadHomeCategories()
    }

    private fun onUserInfoUpdated(userInfo: UserInfo) {
    }

    /**
     * Payloads that are not UserInfo are ignored.
     */
    private fun onChatBotChanged(bot: Any?) {
        (bot as? UserInfo)?.let { updateUserInfo(it) }
    }

    private fun onChatDeleted(userId: Any?) {
        profileTab.reloadCurrentUser()
    }

    /**
     * The payload is unused. Any PROFILE_CHANGED message triggers a new profile request, whose
     * result comes back through the userInfo observer.
     */
    private fun onProfileChanged(bot: Any?) {
        profileViewModel.requestUserProfile(null)
    }

    var categories: List<CategoryBean>? = null

    val currentTab: AiChatFragment
        get() = profileTab

    val fragments = ArrayList<Fragment>()
    /**
     * Maps each category to one page, in order. An empty url picks a fixed tab by id: 1
     * profileTab, 2 settingsTab, 3 chatTab, 4 createTab, and 5 a web fragment without arguments.
     * Any other url gets a web fragment that carries it. Empty-url ids outside 1..5 add nothing,
     * so filterCategories must run first to keep fragments the same length as cats.
     */
    private fun setupPages(cats: List<CategoryBean>) {
        // Web pages built for a position before are reused there, since the pager keeps them.
        val built = ArrayList(fragments)
        fragments.clear()
        for (cat in cats) {
            // The old page at the same position is reused only if it is a web fragment with
            // matching arguments. For example, if position 2 held a web page for url A and the new
            // category 2 also has url A, that instance is kept; url B makes a new one.
            val builtWeb = built.getOrNull(fragments.size) as? AiWebFragment
            if (cat.url.isNullOrEmpty()) {
                when (cat.id.toInt()) {
                    1 -> {
                        fragments.add(profileTab)
                    }
                    2 -> {
                        fragments.add(settingsTab)
                    }
                    3 -> {
                        fragments.add(chatTab)
                    }
                    4 -> {
                        fragments.add(createTab)
                    }
                    5 -> {
                        fragments.add(builtWeb?.takeIf { it.arguments == null } ?: AiWebFragment())
                    }
                    else -> {
                    }
                }
            } else {
                val webFragment = builtWeb?.takeIf { it.arguments?.getString("url") == cat.url } ?: AiWebFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", cat.url)
                    }
                }
                fragments.add(webFragment)
            }
        }

        vp_main.apply {
            // Setting the limit to the page count keeps every page alive, which supports reuse and
            // lookup by index.
            offscreenPageLimit = cats.size
            // The count comes from cats.size, so it relies on fragments having exactly one entry
            // per category.
            adapter = HomePagerAdapter(cats.size)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Logs the category, points the activity's webView at the selected web page's
                // WebView, then tells each added VisibilityListener page whether it is the
                // selected one.
                override fun onPageSelected(position: Int) {
                    categories?.let {
                        if (position < it.size) {
                            FBLogger.logObj("home_tab_click", 0.0, it[position])
                        }
                    }

                    val fragment = fragments[position]

                    // If the web page has not created its view yet, webView is set to null.
                    if (fragment is AiWebFragment) {
                        (activity as? MainActivity)?.webView = fragment.view?.findViewById<WebView>(R.id.web_view)
                    }

                    fragments.forEachIndexed { idx, f ->
                        if (f is VisibilityListener && f.isAdded) {
                            f.onVisibilityChanged(idx == position)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Drops empty-url categories whose id is outside 1..5, which are the ids setupPages can map.
     * Categories with a url are kept whatever their id. For example, ids 0, 3 and 7 without a url
     * plus id 9 with a url leave 3 and 9.
     */
    private fun filterCategories(cats: List<CategoryBean>): List<CategoryBean> {
        val list = cats.toMutableList()
        list.removeAll {
            if (it.url.isNullOrEmpty()) {
                if (it.id > 5 || it.id <= 0) {
                    return@removeAll true
                }
            }
            return@removeAll false
        }
        return list
    }

    /**
     * Also reached from CHANGE_CHAT_BOT events. A null user is passed straight to switchUser.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        // 让子 Fragment 更新 UI
        profileTab.switchUser(userInfo)
    }

    inner class HomePagerAdapter(
        private val pageCount: Int
    ) : FragmentPagerAdapter(childFragmentManager) {

        /**
         * Returns the shared fragments entry instead of creating one, so the pager shows the
         * instances setupPages chose.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return pageCount
        }
    }

    override fun initView(bundle: Bundle?) {
        val immersionBar = ImmersionBar.with(this)

        val statusDesc = mi_home
        val layoutParamsDesc = statusDesc.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the indicator by the status bar height so the status bar does not cover it.
        layoutParamsDesc.topMargin = statusBarHeight

        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        setupVipClick()
        // Must run after the view exists, because its observers touch vp_main and mi_home.
        observeData()

        tv_flutter.setOnSingleClickListener {
            FlutterManager.openAiPage(requireActivity())
        }
    }

    override fun getLayoutResId() = R.layout.fragment_ai_home

    override fun getFragmentName() = "AiHome"

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
