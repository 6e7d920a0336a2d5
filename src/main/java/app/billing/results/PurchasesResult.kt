package app.billing.results

import com.android.billingclient.api.*

import com.android.billingclient.api.Purchase

/**
 * Represents the result of querying [Purchase].
 *
 * @param billingResult result of the operation.
 * @param purchasesList list of queried [Purchase].
 */
public data class PurchasesResult(
    public val billingResult: BillingResult,
    public val purchasesList: List<Purchase>
)
