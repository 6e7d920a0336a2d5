/*
 * Shows a list of coin products the user can buy, lets the user pick one and start a payment, and
 * shows the user's membership status, points and phone. initView sets up the views, then creates
 * the view models, then loads products and requests the profile. The product callback pre-selects
 * the first item and may start a once-a-second countdown on one row. Payment results arrive on the
 * "GPAY_RESULT" event channel, and a success triggers a profile reload that returns through the
 * userInfo observer into showUserInfo. selectedCoin is shared by the item click handler, the load
 * callback, the pay button and the result logging.
 */
package app.bonus

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseList
import com.valtemex.melody.ui.bonus.AverageRecyclerView
import com.valtemex.melody.ui.user.settings.SettingsActivity
import com.valtemex.melody.utils.CommonUtil
import com.valtemex.melody.utils.extension.loadImage
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import com.valtemex.melody.utils.log.FBLogger
import com.valtemex.melody.utils.manager.NetworkManager
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import app.payment.gpay.GpayManager
import app.payment.gpay.PayResult
import app.payment.gpay.PayViewModel
import app.profile.UserProfileViewModel
import app.ui.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BonusFragment : BaseFragment() {
    private var coinViewModel: PayViewModel? = null
    private var userViewModel: UserProfileViewModel? = null
    private var adapter: BaseQuickAdapter<CoinMdseBean, BaseQuickViewHolder>? = null
    private var countdownJob: Job? = null
    private var countdownSeconds = 0L
    /**
     * Adapter position of the row whose countdown label is ticked; set to -1 after a load when no
     * product has a positive countdown.
     */
    private var selectedIndex = 0
    /**
     * Until the list loads or an item is tapped, this is a default-constructed bean, and that is
     * what the pay button would submit.
     */
    private var selectedCoin = CoinMdseBean()
    /**
     * Read once when the fragment instance is created, so it reflects status before any purchase
     * made here; it decides whether the first-buy success event is logged.
     */
    private val wasVip = AccountManager.currentUserInfo.isActiveVip()

    /**
     * initViewModels must run before loadData and refreshUserInfo, because both reach the view
     * models through safe calls and would silently do nothing while they are still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initViewModels()
        loadData()
        refreshUserInfo()
        bindLinks()
    }

    private fun bindLinks() {
        requireView().findViewById<TextView>(R.id.tv_privacy).setOnSingleClickListener {
            // Each link opens a web page from string resources, with a second resource used as its
            // title.
            CommonUtil.openUrl(it.context, getString(R.string.privacy_web), getString(R.string.privacy))
        }
        requireView().findViewById<TextView>(R.id.tv_agreement)
            .setOnSingleClickListener {
                CommonUtil.openUrl(it.context, getString(R.string.agreement_web), getString(R.string.user_agreement))
            }
    }

    private fun initViews() {
        val context = requireContext()
        requireView().findViewById<RecyclerView>(R.id.rv_bonus).layoutManager = GridLayoutManager(context, 1)
        adapter = CoinBonusAdapter(requireContext()).apply {
            // Tapping a row makes it the only chosen item, shows its benefits in the panel and
            // redraws the whole list so the selection highlight moves.
            setOnItemClickListener { adapter, view, position ->
                selectedCoin = data[position]
                getData().forEach { it.isChoosed = false }
                data[position].isChoosed = true
                requireView().findViewById<AverageRecyclerView>(R.id.v_benefit)
                    ?.setItems(data[position].benefits)
                requireView().findViewById<RecyclerView>(R.id.rv_bonus)?.adapter?.notifyDataSetChanged()
                FBLogger.logObj("buy_item_click", 0.0, selectedCoin)
                FBLogger.uploadEvent("buy_item_click", selectedCoin.productId.toString())
                Log.i("lt", selectedCoin.productId.toString())
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_bonus).adapter = adapter

        // The observer is bound to this fragment's lifecycle, so results are only handled while
        // the fragment is active.
        LiveEventBus.get().with("GPAY_RESULT").observe(this, Observer {
            if (it is PayResult) {
                if (it.isSuccess()) {
                    FBLogger.logObj("gp_buy_success", 0.0, selectedCoin)
                    if (!wasVip) {
                        FBLogger.logObj("gp_first_buy_success", 0.0, selectedCoin)
                    }
                    showToast(getString(R.string.text_pay_success))
                    // Other listeners are told the points changed, and the profile is re-requested
                    // so status and points here refresh through the userInfo observer.
                    LiveEventBus.get().with("ON_AI_POINT_CHANGED").post()
                    userViewModel?.requestUserProfile(null)
                } else {
                    FBLogger.logObj("gp_buy_fail", 0.0, selectedCoin) { bundle ->
                        bundle.putString("msg", it.getMessage())
                    }
                    showToast(getString(R.string.text_pay_error))
                    // A null failure message is sent as an empty string.
                    FBLogger.uploadEvent("gp_buy_fail", it.getMessage() ?: "")
                }
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.ll_pay).setOnSingleClickListener {
            startPurchase(selectedCoin)
        }
        requireView().findViewById<Button>(R.id.btn_consume).setOnSingleClickListener {
            GpayManager.consume()
        }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnSingleClickListener { activity?.onBackPressed() }
        requireView().findViewById<ImageView>(R.id.iv_settings).setOnSingleClickListener {
            FBLogger.log("settings_click", 0.0, null)
            startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    private fun initViewModels() {
        coinViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
    }

    private fun loadData() {
        // The callback gets two lists; only the first, the product list, is used here.
        coinViewModel?.loadMdseAndPoints(true, false)
        { coinMdseList: CoinMdseList?, _: CoinMdseList? ->
            coinMdseList?.let {
                // The first product starts out selected. A null or empty list leaves the earlier
                // selection in place.
                coinMdseList.list?.getOrNull(0)?.let {
                    it.isChoosed = true
                    selectedCoin = it
                    defaultCoin = it
                    view?.findViewById<AverageRecyclerView>(R.id.v_benefit)
                        ?.setItems(it.benefits)
                }

                adapter?.setNewData(it.list)
                adapter?.notifyDataSetChanged()
                // For example, countdowns of [0, 3600, 0] give index 1, and a countdown of 3600
                // seconds starts on that row.
                selectedIndex = coinMdseList.list.indexOfFirst { it.countdown > 0 }
                if (selectedIndex > -1) {
                    startCountDown(coinMdseList.list[selectedIndex].countdown.toLong())
                }
                view?.findViewById<ImageView>(R.id.iv_bonus_unlock)
                    ?.loadImage(it.introductionImage ?: "")
                view?.findViewById<ImageView>(R.id.iv_bonus_rating)
                    ?.loadImage(it.reviewSamplesImage ?: "")
            }
        }
        // On a failed or empty result, the exception is shown as an error toast instead of
        // updating the labels.
        userViewModel?.userInfo?.observe(this, Observer {
            if (it.isSuccess() && it.getResult() != null) {
                it.getResult()?.let {
                    showUserInfo(it)
                }
            } else {
                showErrorToast(it.exception)
            }
        })
        // Any profile change posted elsewhere triggers a fresh request, which returns through the
        // observer above.
        LiveEventBus.get().with("PROFILE_CHANGED").observe(this) {
            userViewModel?.requestUserProfile(null)
        }
    }

    private fun showUserInfo(it: UserInfo) {
        // There are three states: lifetime VIP, timed VIP shown with its expiry date, and non-VIP.
        // A missing expireTime formats as the epoch start in the device time zone.
        if (it.isActiveVip()) {
            if (it.isLifeVip()) {
                requireView().findViewById<TextView>(R.id.tv_status).text = getString(R.string.already_life_vip)
            } else {
                requireView().findViewById<TextView>(R.id.tv_status).text = getString(
                    R.string.already_vip, SimpleDateFormat("yyyy-MM-dd").format(Date(it.vip?.expireTime ?: 0)))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_status).text = getString(R.string.not_vip)
        }
        requireView().findViewById<TextView>(R.id.tv_point).text = it.aiPoint.toString()
        // A null or empty masked phone shows the visitor label instead.
        requireView().findViewById<TextView>(R.id.tv_phone).text =
            if (it.maskedPhone.isNullOrEmpty()) getString(R.string.visitor) else it.maskedPhone
    }

    private fun refreshUserInfo() {
        userViewModel?.requestUserProfile(null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_bonus
    }

    override fun getFragmentName(): String {
        return "BonusFragment"
    }

    private fun startPurchase(coinMdseBean: CoinMdseBean) {
        // When there is no network, nothing is logged and no purchase starts.
        if (!NetworkManager.getInstance(requireContext()).isNetworkOk()) {
            showToast(getString(R.string.net_error))
            return
        }
        FBLogger.logObj("buy_btn_click", 0.0, coinMdseBean)
        FBLogger.uploadEvent("buy_btn_click", "${coinMdseBean.productId}, price:${coinMdseBean.currentPrice}")
        // With no attached activity nothing happens. A product without an id shows the payment
        // error toast instead of starting a purchase.
        activity?.let {
            if (coinMdseBean.productId == null) {
                showToast(getString(R.string.text_pay_error))
            } else {
                GpayManager.purchase(it, coinMdseBean)
            }
        }
    }

    private var defaultCoin = CoinMdseBean()

    /**
     * Cancelling stops the loop. UI updates that were already launched on the main dispatcher are
     * separate jobs, and their try/catch absorbs lookups on a missing view.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment returns to the foreground.
        GpayManager.refresh()
    }

    private fun startCountDown(seconds: Long) {
        // The label coroutines read this shared field when they run on the main thread, not when
        // they are launched.
        countdownSeconds = seconds
        // Ticks once a second; the countdown label of the item at selectedIndex is updated on the main thread.
        countdownJob = GlobalScope.launch {
            // Runs down to zero inclusive, so "00:00:00" is shown before the value reaches -1 and
            // the loop ends. For example, 3725 seconds gives 3725/3600=1 hour, 125/60=2 minutes
            // and 5 seconds, shown as "01:02:05".
            while (countdownSeconds >= 0L) {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // The row may be scrolled off screen, so the view holder lookup can return
                        // null and the update is skipped for that tick.
                        val viewHolder = requireView().findViewById<RecyclerView>(R.id.rv_bonus)
                            .findViewHolderForAdapterPosition(selectedIndex)
                        viewHolder?.itemView?.findViewById<TextView>(R.id.tv_bonus_time)
                            ?.let { tv ->
                                tv.text = "%02d:%02d:%02d".format(
                                    countdownSeconds / 3600,
                                    countdownSeconds % 3600 / 60,
                                    countdownSeconds % 60
                                )
                            }
                    } catch (ex: Exception) {
                        println(ex.message)
                    }
                }

                delay(1000)
                countdownSeconds--
            }
            // By this point the loop has already ended, so this only marks the job it runs in as
            // cancelled.
            countdownJob?.cancel()
        }
    }

    /**
     * The countdown is not stopped here; it is cancelled in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
