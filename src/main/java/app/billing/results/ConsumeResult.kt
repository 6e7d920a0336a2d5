package app.billing.results

import com.android.billingclient.api.*

/**
 * Represents the result of consuming a purchase.
 *
 * @param billingResult result of the operation.
 * @param purchaseToken purchase token of the consumed purchase.
 */
public data class ConsumeResult(
    public val billingResult: BillingResult,
    public val purchaseToken: String?
)
