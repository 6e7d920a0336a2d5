/*
 * Connects a Google Play billing source to the server's coin product list and to the server's
 * purchase check. mergeMdseLists stores the combined list. Touching the helper then builds the
 * billing source from that list, and the helper's init starts listening for purchases and
 * failures. Each new purchase goes to verify on an IO coroutine, is finished only when the server
 * accepts it, and every outcome is posted on GPAY_RESULT. The source reads coinMdseList only on
 * first access, so later list changes are not seen.
 */
package app.payment.gpay

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseBean
import com.valtemex.melody.api.restapi.model.home.coin.CoinMdseList
import com.valtemex.melody.api.restapi.requestbody.GpayVerifyBody
import com.valtemex.melody.payment.gpay.BillingDataSource
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GpayManager {

    var coinMdseList: List<CoinMdseBean>? = null

    private val lifelongProductId = "hc.ai.vip.lifelong"
    private val yearlyProductId = "hc.ai.vip.yearly"
    private val monthlyProductId = "hc.ai.vip.monthly"

    private val scopeContext: CoroutineScope = GlobalScope

    /**
     * Items with renew true go only to the subscription array; the others go to both the one-time
     * and all arrays. For example, [a(renew), b] gives subscriptions [a], one-time [b], all [b]. A
     * null list gives three empty arrays.
     */
    private val billingDataSourceLazy = lazy {

        val subscriptionSkuList = arrayListOf<String>()
        val premiumSkuList = arrayListOf<String>()
        val allSkuList = arrayListOf<String>()
        coinMdseList?.forEach {
            if (it.renew) {
                subscriptionSkuList.add(it.productId)
            } else {
                premiumSkuList.add(it.productId)
                allSkuList.add(it.productId)
            }
        }

        BillingDataSource.create(
            MainApplication.getInstance(),
            scopeContext,
            premiumSkus = premiumSkuList.toTypedArray(), // 一次性商品
            subscriptionSkuList.toTypedArray(), // 订阅商品
            allSkuList.toTypedArray(),
        )
    }
    /**
     * Creating the helper also creates the billing source, and its init starts both collectors.
     */
    private val purchaseHelperLazy = lazy { PurchaseHelper(billingDataSource, scopeContext) }

    private val billingDataSource by billingDataSourceLazy
    private val purchaseHelper by purchaseHelperLazy

    val lifelongId: String
        get() = lifelongProductId
    val monthlyId: String
        get() = monthlyProductId
    val yearlyId: String
        get() = yearlyProductId

    /**
     * Set once mergeMdseLists stores a list, which needs both inputs to have lists.
     */
    val isLoaded: Boolean get() = coinMdseList != null


    fun purchase(activity: Activity, bean: CoinMdseBean){
        purchaseHelper.launchPurchase(activity, bean.productId)
    }


    fun consume(){
        CoroutineScope(Dispatchers.IO).launch {
            billingDataSource.consume("test.buy.001")
        }
    }




    fun refresh() {
        // Skipping until the list is loaded keeps refresh from building the source with empty
        // product arrays.
        if (coinMdseList == null) return
        GlobalScope.launch {
            billingDataSource.refresh()
        }
    }

    /**
     * After a non-null list is stored, later calls return at once. If either input or its list is
     * null, null is stored and isLoaded stays false, so a later call can try again.
     */
    fun mergeMdseLists(oneTimePurchaseBean: CoinMdseList?, subscriptionBean: CoinMdseList?) {
        if (isLoaded) return
        val mergedList =
            if (oneTimePurchaseBean?.list == null || subscriptionBean?.list == null) null
            else
                ArrayList<CoinMdseBean>().apply {
                    addAll(oneTimePurchaseBean.list)
                    addAll(subscriptionBean.list)
                }

        coinMdseList = mergedList

        // touching the helper forces its lazy initialization once the list is known
        if (mergedList != null) purchaseHelper.toString()
    }

    fun purchaseTestSub(activity: Activity){
        purchaseHelper.launchPurchase(activity,"test.sub.001")

    }

    /**
     * Sends the purchase signature and original JSON to the server on an IO coroutine. The
     * callback runs there, not on the main thread.
     */
    fun verify(purchase: Purchase, callback: (PayResult) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val success = runCatching {
                val service = RequestManager.getInstance().getApiService()
                val result = service.postGpayVerify(GpayVerifyBody(purchase.signature, purchase.originalJson)).dataConvert()
                result
            }.getOrNull()

            // A thrown error makes the result null, which counts as failure.
            val isSuccess = success?.isSuccess ?: false
            val message = (success?.exception).toString()
            callback(PayResult(isSuccess, message))

        }
    }
}

/**
 * Buys through [BillingDataSource]; each purchase Google Play reports goes to the server's verify,
 * and each outcome, failed flows included, is posted on GPAY_RESULT for the pages.
 */
class PurchaseHelper(private val billingDataSource: BillingDataSource, private val scope: CoroutineScope) {

    /**
     * Both collectors run in the shared scope for as long as it lives, independent of any page.
     */
    init {
        scope.launch {
            // Failed checks leave the purchase unfinished but still post their result.
            billingDataSource.newPurchases.collect { purchase ->
                GpayManager.verify(purchase) { result ->
                    if (result.isSuccess) scope.launch { billingDataSource.finish(purchase) }
                    post(result)
                }
            }
        }
        scope.launch {
            // Billing failures are posted with their debug message.
            billingDataSource.purchaseFailures.collect { post(PayResult(false, it.debugMessage)) }
        }
    }

    fun launchPurchase(activity: Activity, sku: String) {
        scope.launch {
            // A false return from the billing flow is reported as an unknown product.
            if (!billingDataSource.launchBillingFlow(activity, sku)) post(PayResult(false, "unknown product $sku"))
        }
    }

    private fun post(result: PayResult) {
        LiveEventBus.get().with("GPAY_RESULT").postValue(result)
    }
}
