/*
 * Runs a store screen: a two-column grid of coin products, a pay button that buys the selected one
 * through GpayManager, and a header with the user's VIP status, point balance and phone. initView
 * wires it in order: views and listeners, then view models, then observers, then a profile fetch.
 * selectedBean is shared state: the first loaded product by default, replaced on each tap, and
 * read both by purchase and by the payment-result handler. A purchase result arrives on the
 * "GPAY_RESULT" bus channel; on success the handler reloads the profile, and the userInfo observer
 * then redraws the header.
 */
package app.bonus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.payment.gpay.GpayManager
import app.payment.gpay.PayResult
import app.payment.gpay.PayViewModel
import app.profile.UserProfileViewModel
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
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
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.fragment_point.*
import kotlinx.coroutines.Job

class BonusFragment2 : StubFragment() {

    /**
     * Null until initViewModels runs; every use is a safe call, so anything invoked earlier does
     * nothing.
     */
    private var bonusViewModel: PayViewModel? = null
    private var profileViewModel: UserProfileViewModel? = null
    private var adapter: BaseQuickAdapter<CoinMdseBean, BaseQuickViewHolder>? = null
    /**
     * Holds a default CoinMdseBean until the product list loads, so tapping pay before then passes
     * this bean to purchase, which shows an error toast if its productId is null.
     */
    private var selectedBean = CoinMdseBean()
    private var job: Job? = null

    private var lastUpdateTime: Long = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        rv_bonus.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = PointAdapter(requireContext())
        // Keeps a single selection: every item's isChoosed is cleared, then the tapped one is set,
        // and the full redraw repaints both the old and the new highlight.
        adapter?.setOnItemClickListener { _, _, pos ->
            selectedBean = adapter?.data?.get(pos)!!
            adapter?.data?.forEach {
                it.isChoosed = false
            }
            adapter?.data?.get(pos)?.isChoosed = true
            rv_bonus?.adapter?.notifyDataSetChanged()
            selectedBean.apply {
                FBLogger.logObj("buy_item_click", currentPrice, this)
                Log.i("lt", currentPrice.toString())
                FBLogger.uploadEvent("buy_item_click", currentPrice.toString())
            }
        }
        rv_bonus.adapter = adapter

        // Tied to this fragment's lifecycle; logs use selectedBean as it is when the result
        // arrives, not when the purchase started.
        LiveEventBus.get()
            .with("GPAY_RESULT")
            .observe(this, Observer {
                if (it is PayResult) {
                    if (it.isSuccess()) {
                        FBLogger.logObj("gp_buy_success", selectedBean.currentPrice, selectedBean)
                        showToast(getString(R.string.text_pay_success))
                        // Tells other listeners the point balance changed; reloadProfile then
                        // refreshes this screen's own balance via the userInfo observer.
                        LiveEventBus.get().with("ON_AI_POINT_CHANGED").post()

                        reloadProfile()
                    } else {
                        FBLogger.logObj("gp_buy_fail", selectedBean.currentPrice, selectedBean) { bundle ->
                            bundle.putString("msg", it.getMessage())
                        }
                        showToast(getString(R.string.text_pay_error))
                        // A null message is uploaded as an empty string.
                        FBLogger.uploadEvent("gp_buy_fail", it.getMessage() ?: "")
                    }
                }
            })

        ll_pay.setOnSingleClickListener {
            purchase(selectedBean)
        }

        btn_consume.setOnSingleClickListener {
            GpayManager.consume()
        }

        iv_back.setOnSingleClickListener {
            finishWithTransition()
        }

        iv_settings.setOnSingleClickListener {
            FBLogger.log("settings_click", 0.0, null)
            startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    private fun initViewModels() {
        bonusViewModel = ViewModelProvider(this)[PayViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]
    }

    private fun reloadProfile() {
        // 拉取用户信息
        profileViewModel?.requestUserProfile(null)
    }

    private fun purchase(bean: CoinMdseBean) {
        // The network check comes before any logging, so taps made while offline only show the
        // toast and log nothing.
        val network = NetworkManager.getInstance(requireContext()).isNetworkOk()
        if (!network) {
            showToast(getString(R.string.net_error))
            return
        } else {
            FBLogger.logObj("buy_btn_click", bean.currentPrice, bean)
            FBLogger.uploadEvent("buy_btn_click",bean.productId?.toString()+", price:"+bean.currentPrice.toString())
        }

        // If the fragment is detached, activity is null and nothing happens; a bean without
        // productId gets the error toast instead of a purchase.
        activity?.also {
            bean.productId?.let { _ ->
                GpayManager.purchase(it, bean)
            } ?: run {
                showToast(getString(R.string.text_pay_error))
            }
        }
    }

    private fun initPolicyLinks() {
        tv_privacy.setOnSingleClickListener {
            CommonUtil.openUrl(
                it.context,
                getString(R.string.privacy_web),
                getString(R.string.privacy)
            )
        }

        tv_agreement.setOnSingleClickListener {
            CommonUtil.openUrl(
                it.context,
                getString(R.string.agreement_web),
                getString(R.string.user_agreement)
            )
        }
    }

    /**
     * Picks one of three status texts: lifetime VIP, VIP with an expiry date, or not VIP.
     */
    private fun showUserInfo(userInfo: UserInfo) {
        val isActiveVip = userInfo.isActiveVip()
        if (isActiveVip) {
            if (userInfo.isLifeVip()) {
                tv_status.text = getString(R.string.already_life_vip)
            } else {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // expireTime is read as epoch milliseconds and formatted as yyyy-MM-dd; a missing
                // vip falls back to 0.
                val format = simpleDateFormat.format(Date(userInfo.vip?.expireTime ?: 0))
                tv_status.text = getString(R.string.already_vip, format)
            }
        } else {
            tv_status.text = getString(R.string.not_vip)
        }

        tv_point.text = userInfo.aiPoint.toString()

        val maskedPhone = userInfo.maskedPhone
        // A null or empty masked phone shows the visitor label instead.
        tv_phone.text = if (maskedPhone.isNullOrEmpty()) getString(R.string.visitor) else maskedPhone
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {

        bonusViewModel?.bonusTasks?.observe(this) {
            if (it.isSuccess() && it.getResult() != null) {
                val bonusList = it.getResult() ?: return@observe
                bonusList.list?.forEach {
                }
            }
        }

        bonusViewModel?.loadMdseAndPoints(false, true) { _, mdseList ->
            if (mdseList != null) {
                // The first product is marked chosen and stored as selectedBean before the adapter
                // gets the list, so the grid opens with it highlighted; an empty or null list
                // keeps the previous selection.
                mdseList.list?.getOrNull(0)?.let {
                    it.isChoosed = true
                    selectedBean = it
                }
                adapter?.setNewData(mdseList.list)
                adapter?.notifyDataSetChanged()
                iv_bonus_unlock?.loadImage(mdseList.introductionImage ?: "")
                iv_bonus_rating?.loadImage(mdseList.reviewSamplesImage ?: "")
            }
        }

        profileViewModel?.userInfo?.observe(this) {
            if (it.isSuccess() && it.getResult() != null) {
                val userInfo = it.getResult() ?: return@observe
                showUserInfo(userInfo)
            } else {
                // Any failed or empty result shows the error toast built from the exception.
                showErrorToast(it.exception)
            }
        }

        //用户信息变化，刷新之
        LiveEventBus.get()
            .with("PROFILE_CHANGED")
            .observe(this) {
                // Any profile change posted elsewhere triggers a fresh fetch, which this same
                // userInfo observer then renders.
                profileViewModel?.requestUserProfile(null)
            }
    }

    /**
     * View models must exist before observeData, or its safe calls silently register nothing;
     * reloadProfile comes after both so the fetch goes to the created view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initViewModels()
        observeData()
        reloadProfile()
        initPolicyLinks()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_point
    }

    override fun getFragmentName(): String {
        return "BonusFragment"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels job only if one was assigned.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the payment sheet or from
        // SettingsActivity.
        GpayManager.refresh()
    }
}
