/*
 * Uploads purchase data left pending in app preferences. runSyncTask only wraps SyncIABPayments in
 * a Single, so nothing runs until it is subscribed. Then each non-empty value under the two known
 * keys becomes a PaymentPreference, and each payment becomes one request whose result
 * IabPaymentCheck maps. The zipped requests complete with 0 through the timed subscriber or fail
 * through SyncErrorHandler. The injected fields are checked where they are read and throw an
 * uninitialized-property error if unset.
 */
package sync.iab;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.SingleSubscriber;

import app.base2.BaseApplication;
import app.account.data.CursorUtils;
import payment.google.model.InAppPurchaseData;
import payment.google.GooglePaymentRequest;
import app.android.common.domain.api.iabpayment.requester.GooglePaymentRepository;
import app.android.common.domain.db.iabpayment.local.IabPaymentRepository;
import app.android.common.domain.db.iabpayment.local.IabPaymentTable;
import app.billing.sku.PaymentPreference;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;
import app.core.view.ViewUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IabPaymentSyncTask extends SyncTask {
    public IabPaymentRepository iabPaymentRepository;
    public GooglePaymentRepository iabPaymentRequester;
    public IabPaymentTable iabPaymentDataMapper;

    public Single<Number> runSyncTask() {
        CursorUtils.logBreadcrumb("Run iab payment sync task");
        SyncIABPayments onSubscribe = new SyncIABPayments();
        Single single = Single.create(onSubscribe);
        return single;
    }

    public final class SyncIABPayments implements Single.OnSubscribe {
        /**
         * Gives IabPaymentCheck access to the outer task's fields.
         */
        public IabPaymentSyncTask getSyncTask() {
            return IabPaymentSyncTask.this;
        }

        @Override
        public void call(Object o) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) o;
            TimedAction subscriber = app.common.util.CommonUtilsKt.createKeyedPair(singleSubscriber, "singleSubscriber", singleSubscriber, "iab payment sync task finished");
            SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
            if (iabPaymentRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iabPaymentRepository");
                throw null;
            }
            Iterable prefsKeys = CollectionsKt.listOf(new String[]{"profile.prefs_profile_payment_data",
                    "coach.coach_membership_payment_data"});
            ArrayList payments = new ArrayList<>();
            for (String prefsKey : (Iterable<String>) prefsKeys) {
                String paymentData = BaseApplication.appPrefs.getString(prefsKey, null);
                PaymentPreference payment;
                // A missing or empty value means nothing is pending for that key; for example, if
                // only the coach key holds data, payments has one entry.
                if (paymentData != null && paymentData.length() != 0) {
                    payment = new PaymentPreference(prefsKey, paymentData);
                } else {
                    payment = null;
                }
                if (payment != null) {
                    payments.add(payment);
                }
            }
            // collectionSizeOrDefault yields the list size here, so the capacity matches one
            // request per payment.
            ArrayList requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payments, 10));
            for (PaymentPreference payment : (ArrayList<PaymentPreference>) payments) {
                GooglePaymentRepository requester = iabPaymentRequester;
                // This is checked per payment, so with no pending payments an unset requester
                // never throws.
                if (requester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabPaymentRequester");
                    throw null;
                }
                InAppPurchaseData jsonModel = new InAppPurchaseData(payment.paymentData);
                GooglePaymentRequest request = new GooglePaymentRequest(jsonModel);
                Single putRequest = requester.apiClient.executeApiRequest(request).map(new IabPaymentCheck<>(this, payment));
                requests.add(putRequest);
            }
            // Any failed request fails the zip and reaches SyncErrorHandler; otherwise ZeroMapper
            // discards the combined payments and the task reports 0.
            ViewUtils.zipSingles(requests).map(ZeroMapper.INSTANCE).subscribe(subscriber, onError);
        }
    }
}
