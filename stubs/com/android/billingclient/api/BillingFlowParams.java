// Stand-in for Google Play Billing (a billing service, not rebuilt here): what a purchase flow would buy.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
