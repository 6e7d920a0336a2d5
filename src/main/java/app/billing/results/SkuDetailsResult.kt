package app.billing.results

import com.android.billingclient.api.*

import com.android.billingclient.api.SkuDetails

/**
 * Represents the result of querying [SkuDetails].
 *
 * @param billingResult result of the operation.
 * @param skuDetailsList list of queried [SkuDetails].
 */
public data class SkuDetailsResult(
    public val billingResult: BillingResult,
    public val skuDetailsList: List<SkuDetails>?
)
