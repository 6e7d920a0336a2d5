// Stand-in for Google Play Billing (a billing service, not rebuilt here): a product that was asked about.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
