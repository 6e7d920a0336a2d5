package app.billing.results

import com.android.billingclient.api.*

import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * Represents the result of querying [PurchaseHistoryRecord].
 *
 * @param billingResult result of the operation.
 * @param purchaseHistoryRecordList list of queried [PurchaseHistoryRecord].
 */
public data class PurchaseHistoryResult(
    public val billingResult: BillingResult,
    public val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)
