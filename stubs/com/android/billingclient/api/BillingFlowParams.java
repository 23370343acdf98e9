/*
 * Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose
 * 1.x API the app calls and which no registry here serves. There is no Play Store under test, so
 * it never connects and never sells: every purchase stays unpaid.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String skuType;
    private String oldSku;
    private int replaceSkusProrationMode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    /** The subscription this purchase replaces (an upgrade or downgrade), or null. */
    public String getOldSku() {
        return oldSku;
    }

    public int getReplaceSkusProrationMode() {
        return replaceSkusProrationMode;
    }

    public static class Builder {
        private String sku;
        private String skuType;
        private String oldSku;
        private int replaceSkusProrationMode;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            this.oldSku = oldSku;
            return this;
        }

        public Builder setReplaceSkusProrationMode(int replaceSkusProrationMode) {
            this.replaceSkusProrationMode = replaceSkusProrationMode;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.sku = sku;
            params.skuType = skuType;
            params.oldSku = oldSku;
            params.replaceSkusProrationMode = replaceSkusProrationMode;
            return params;
        }
    }
}
