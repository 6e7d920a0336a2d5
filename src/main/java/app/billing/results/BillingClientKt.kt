/*
 * Turns each callback-based BillingClient request into a suspend call that resumes once the
 * request's listener runs. Every function here follows the same steps: create a
 * CompletableDeferred, start the request with a listener that completes it, then await it.
 * Listeners that report a payload are wrapped with their BillingResult in a result data class.
 * Acknowledgement returns the BillingResult alone.
 */
package app.billing.results

import com.android.billingclient.api.*

import kotlinx.coroutines.CompletableDeferred

public suspend fun BillingClient.acknowledgePurchase(
    params: AcknowledgePurchaseParams
): BillingResult {
    // Completing this deferred is the only way the await below resumes. If the listener never
    // runs, the caller stays suspended until its coroutine is cancelled, and cancelling the wait
    // does not stop the billing request.
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult ->
        deferred.complete(billingResult)
    }
    return deferred.await()
}

public suspend fun BillingClient.consumePurchase(
    params: ConsumeParams
): ConsumeResult {
    val deferred = CompletableDeferred<ConsumeResult>()
    // A second call to complete returns false and changes nothing, so only the first listener
    // invocation reaches the caller.
    consumeAsync(params) { billingResult, purchaseToken ->
        deferred.complete(ConsumeResult(billingResult, purchaseToken))
    }
    return deferred.await()
}

public suspend fun BillingClient.queryProductDetails(
    params: QueryProductDetailsParams
): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
    return deferred.await()
}

public suspend fun BillingClient.queryPurchaseHistory(
    params: QueryPurchaseHistoryParams
): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(params) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

/**
 * The two queryPurchaseHistory overloads are told apart by parameter type. This one passes skuType
 * straight to the String-based request.
 */
@Deprecated("Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
public suspend fun BillingClient.queryPurchaseHistory(
    skuType: String
): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(skuType) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

public suspend fun BillingClient.queryPurchases(
    params: QueryPurchasesParams
): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult(billingResult, purchasesList))
    }
    return deferred.await()
}

@Deprecated("Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
public suspend fun BillingClient.queryPurchases(
    skuType: String
): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult(billingResult, purchasesList))
    }
    return deferred.await()
}

@Deprecated("Use [BillingClient.queryProductDetails] instead")
public suspend fun BillingClient.querySkuDetails(
    params: SkuDetailsParams
): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    // The list is handed over as received, so it may be null, as the nullable skuDetailsList field
    // of SkuDetailsResult allows.
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}
