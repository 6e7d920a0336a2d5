/*
 * Wraps one BillingClient whose connection starts when the object is built. After setup reports
 * OK, the details of the in-app and subscription SKUs are fetched into a map, which the purchase
 * flow reads. Google Play's purchase callbacks are relayed onto two shared flows in the given
 * scope, and callers then settle each verified purchase through finish. refresh emits the
 * unacknowledged owned purchases again, and consume clears in-app purchases by SKU. The companion
 * keeps a single instance per process.
 */
package com.valtemex.melody.payment.gpay

import android.app.Activity
import android.app.Application
import app.billing.results.acknowledgePurchase
import app.billing.results.consumePurchase
import app.billing.results.queryPurchases
import app.billing.results.querySkuDetails
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google Play Billing for the app's products: lists them, launches the purchase flow and hands on
 * what Google Play reports, purchases to [newPurchases] and failed flows to [purchaseFailures].
 */
class BillingDataSource private constructor(
    application: Application,
    private val scope: CoroutineScope,
    private val premiumSkus: Array<String>,
    private val subscriptionSkus: Array<String>,
    private val autoConsumeSkus: Array<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The client reports purchase updates to this object, which is its listener, and it accepts
     * pending purchases.
     */
    private val billingClient = BillingClient.newBuilder(application).setListener(this)
        .enablePendingPurchases().build()
    /**
     * Maps each SKU to its details; querySkuDetails fills it and launchBillingFlow reads it. A SKU
     * that Google Play does not return is never added.
     */
    private val skuDetails = HashMap<String, SkuDetails>()
    /**
     * The buffer of 8 lets emit return without waiting while the slowest collector is up to 8
     * items behind; the flow replays nothing, so a purchase emitted while no collector is
     * subscribed is lost.
     */
    val newPurchases = MutableSharedFlow<Purchase>(extraBufferCapacity = 8)
    val purchaseFailures = MutableSharedFlow<BillingResult>(extraBufferCapacity = 8)

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Details are fetched only after a successful setup; after any other result the map
            // stays empty until launchBillingFlow queries again.
            scope.launch { querySkuDetails() }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        scope.launch {
            // An OK result with a null list, and any other code such as a user cancel, both go to
            // purchaseFailures.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchases.forEach { newPurchases.emit(it) }
            } else {
                purchaseFailures.emit(billingResult)
            }
        }
    }

    private suspend fun querySkuDetails() {
        // Pairs each product type with its SKU array so that one loop serves both queries.
        for ((type, skus) in listOf(BillingClient.SkuType.INAPP to premiumSkus, BillingClient.SkuType.SUBS to subscriptionSkus)) {
            if (skus.isEmpty()) continue
            val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus.toList()).build()
            // A null list leaves the map as it is; entries are overwritten, never removed, so a
            // SKU missing from a later answer keeps its earlier details.
            billingClient.querySkuDetails(params).skuDetailsList?.forEach { skuDetails[it.sku] = it }
        }
    }

    /** False when Google Play does not list the product. */
    suspend fun launchBillingFlow(activity: Activity, sku: String): Boolean {
        // A cache miss, for example a launch before setup has finished, re-queries both types
        // before giving up.
        if (!skuDetails.containsKey(sku)) querySkuDetails()
        val details = skuDetails[sku] ?: return false
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        // The flow's UI starts from the activity on Main; its result is not read here, so true
        // means only that the flow was started, and the outcome arrives through
        // onPurchasesUpdated.
        withContext(Dispatchers.Main) { billingClient.launchBillingFlow(activity, params) }
        return true
    }

    /** Hands the purchases that are owned but not yet acknowledged on to verify again. */
    suspend fun refresh() {
        for (type in arrayOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
            // Only unacknowledged purchases are emitted, so a purchase whose finish never ran
            // comes back through newPurchases.
            billingClient.queryPurchases(type).purchasesList.filter { !it.isAcknowledged }
                .forEach { newPurchases.emit(it) }
        }
    }

    /** A verified purchase is consumed when it can be bought again, else acknowledged. */
    suspend fun finish(purchase: Purchase) {
        // A purchase with any SKU in autoConsumeSkus is consumed, which also acknowledges it in
        // Play Billing; any other purchase is acknowledged once and left alone after that.
        if (purchase.skus.any { it in autoConsumeSkus }) {
            billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
        } else if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
        }
    }

    suspend fun consume(sku: String) {
        // Consumes every owned in-app purchase that contains the SKU; when none match, nothing
        // happens.
        billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList.filter { sku in it.skus }.forEach {
            billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build())
        }
    }

    companion object {
        @Volatile
        private var instance: BillingDataSource? = null

        /** One source per process: a second call returns the first one. */
        fun create(
            app: Application,
            scope: CoroutineScope,
            premiumSkus: Array<String>,
            subscriptionSkus: Array<String>,
            autoConsumeSkus: Array<String>,
        ): BillingDataSource = instance ?: synchronized(this) {
            // Once an instance exists, the arguments of later calls are ignored.
            instance ?: BillingDataSource(app, scope, premiumSkus, subscriptionSkus, autoConsumeSkus).also { instance = it }
        }
    }
}
