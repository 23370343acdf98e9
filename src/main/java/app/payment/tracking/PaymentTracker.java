/*
 * Saves a payment's data under the payment's own preference key. Data equal to the SKU of
 * SubscriptionSku.TEST_PURCHASED is never stored.
 */
package app.payment.tracking;

import app.base2.BaseApplication;
import app.billing.sku.PaymentPreference;
import app.billing.sku.SubscriptionSku;

import o1.v.c.Intrinsics;

public final class PaymentTracker {
    public final void trackPayment(PaymentPreference payment) {
        SubscriptionSku purchasedTestSku = SubscriptionSku.TEST_PURCHASED;

        if (!Intrinsics.areEqual(purchasedTestSku.getSku(), payment.getPaymentData())) {
            BaseApplication.appPrefs.setString(payment.getPrefKey(), payment.getPaymentData());
        }
    }
}
