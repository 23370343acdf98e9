/*
 * Immutable pair of two strings, a preference key and payment data, exposed both as public final
 * fields and through getters. The constructor rejects a null for either argument through the
 * Kotlin intrinsics check, so both values are never null once an instance exists.
 */
package app.billing.sku;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds payment data together with its preference key.
 */
public final class PaymentPreference {
    public final String prefKey;

    public final String paymentData;

    public PaymentPreference(String prefKey, String paymentData) {
        Intrinsics.checkNotNullParameter(prefKey, "prefKey");
        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
        this.prefKey = prefKey;
        this.paymentData = paymentData;
    }

    public String getPrefKey() {
        return prefKey;
    }

    public String getPaymentData() {
        return paymentData;
    }
}
