// Stand-in for Google Play Billing (a billing service, not rebuilt here): which kind of owned purchases to list.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    private String productType;

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return params;
        }
    }
}
