/*
 * Maps the result of one purchase upload. When the request succeeded, it blanks the stored
 * purchase data under the payment's preference key so the next sync skips it. On failure it keeps
 * the data. Either way it returns the payment for the zip.
 */
package sync.iab;

import rx.functions.Func1;

import app.base2.BaseApplication;
import app.network.request.ApiResult;
import app.billing.sku.PaymentPreference;

import kotlin.jvm.internal.Intrinsics;

public final class IabPaymentCheck<T, R> implements Func1 {
    public final IabPaymentSyncTask.SyncIABPayments syncIabPayments;
    public final PaymentPreference payment;

    @Override
    public Object call(Object o) {
        ApiResult result = (ApiResult) o;
        if (result.isSuccess()) {
            if (syncIabPayments.getSyncTask().iabPaymentDataMapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iabPaymentDataMapper");
                throw null;
            }
            BaseApplication.appPrefs.setString(payment.prefKey, "");
        }
        return this.payment;
    }

    public IabPaymentCheck(IabPaymentSyncTask.SyncIABPayments syncIabPayments, PaymentPreference payment) {
        this.syncIabPayments = syncIabPayments;
        this.payment = payment;
    }
}
