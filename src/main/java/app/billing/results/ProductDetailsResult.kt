package app.billing.results

import com.android.billingclient.api.*

/**
 * Represents the result of querying [ProductDetails].
 *
 * @param billingResult result of the operation.
 * @param productDetailsList list of queried [ProductDetails].
 */
public data class ProductDetailsResult(
    public val billingResult: BillingResult,
    public val productDetailsList: MutableList<ProductDetails>?
)
