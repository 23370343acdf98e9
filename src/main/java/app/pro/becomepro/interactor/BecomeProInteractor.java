/*
 * Turns a billing result into the app's pro-membership state. handlePurchaseResult ignores some
 * result codes and users already marked as pro. On failure it reports to crash logging and then to
 * the listener. On success it records payment data, sets the pro flag in app preferences, sends an
 * analytics event, queues a payment sync task and notifies the listener. buildPaymentData supplies
 * the payment record by adding a payload based on the user id to the purchase's JSON.
 */
package app.pro.becomepro.interactor;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.base2.BaseApplication;
import app.billing.sku.PaymentPreference;
import app.billing.sku.SubscriptionSku;
import app.payment.tracking.PaymentTracker;
import app.sync.worker.SyncTaskScheduler;
import app.sync.worker.SyncWorkType;
import app.userprofile.UserProfileManager;

import java.util.List;

import org.json.JSONObject;

import com.android.billingclient.api.Purchase;

public final class BecomeProInteractor {
    public AnalyticsTracker analyticsInteractor;
    public BecomeProInteractorListener listener;
    public PaymentTracker iabPaymentDataMapper;
    public SyncTaskScheduler syncWorkerManager;

    public UserProfileManager userDetails;

    /**
     * Only the first purchase in the list is used, for logging on error and for payment data on
     * success. Any later purchases are ignored.
     */
    public final void handlePurchaseResult(int responseCode, List<Purchase> purchases) {
        // Codes 1, 2 and 7 return with no logging and no listener callback, so the caller gets no
        // result for them.
        if (responseCode != 1) {
            if (responseCode != 2) {
                if (responseCode != 7) {
                    // A user already flagged as pro also gets no callback, so a repeated result
                    // neither tracks nor syncs the payment again.
                    if (this.userDetails.isProUser()) {
                        return;
                    }

                    // Codes 3 to 6, or a null or empty list, count as an error. Any other code
                    // with at least one purchase counts as success; for example, code 0 with one
                    // purchase goes to the else branch.
                    if ((responseCode == 6 || responseCode == 3 || responseCode == 4 || responseCode == 5) || purchases == null || purchases.isEmpty()) {
                        CursorUtils.logRedactedRequest("Response Code", String.valueOf(responseCode));
                        if (purchases != null && !purchases.isEmpty()) {
                            Purchase failedPurchase = purchases.get(0);
                            CursorUtils.logRedactedRequest("OriginalJson", failedPurchase.getOriginalJson());
                            CursorUtils.logRedactedRequest("Sku", failedPurchase.getSku());
                        }
                        CursorUtils.logException(new Throwable("Billing Error!"));
                        BecomeProInteractorListener errorListener = this.listener;
                        errorListener.onPurchaseError();
                    } else {

                        Purchase purchase = purchases.get(0);
                        PaymentPreference data = this.buildPaymentData(purchase);
                        CursorUtils.logBreadcrumb("Purchase successful : " + data);
                        PaymentTracker iabPaymentDataMapper = this.iabPaymentDataMapper;
                        iabPaymentDataMapper.trackPayment(data);
                        // apply() writes the flag to storage asynchronously, but the in-memory
                        // preferences show it at once.
                        BaseApplication.appPrefs.prefs.edit().putBoolean("profile.prouser", true).apply();
                        EventParameters parameters = new EventParameters();
                        parameters.put(AnalyticsParameter.CONTENT_NAME, purchase.getSku());
                        AnalyticsTracker analyticsInteractor = this.analyticsInteractor;
                        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_PRO_MEMBERSHIP_PURCHASED, parameters);
                        SyncTaskScheduler syncWorkerManager = this.syncWorkerManager;
                        // The sync task is only queued here, so the listener is told of success
                        // without waiting for the sync to run.
                        syncWorkerManager.enqueueSyncTask(SyncWorkType.IAB_PAYMENT_SYNC.getType());
                        BecomeProInteractorListener listener = this.listener;
                        listener.onPurchaseSuccess();
                    }
                }
            }
        }

    }

    public interface BecomeProInteractorListener {
        void onPurchaseError();

        void onPurchaseSuccess();
    }

    /**
     * Parses the purchase's original JSON and sets or replaces its developerPayload with the
     * pro-subscription prefix followed by the user id. It then wraps the text under the
     * payment-data preference key. A JSON failure is rethrown unchecked, so it leaves
     * handlePurchaseResult before the pro flag, analytics or listener are reached.
     */
    public final PaymentPreference buildPaymentData(Purchase purchase) {
        try {
            JSONObject purchaseJson = new JSONObject(purchase.getOriginalJson());
            StringBuilder builder = new StringBuilder();

            String payload = builder.append(SubscriptionSku.SIGNATURE_PREFIX_PRO_SUBSCRIPTION).append(this.userDetails.getUserId()).toString();
            purchaseJson.put("developerPayload", payload);
            String json = purchaseJson.toString();
            return new PaymentPreference("profile.prefs_profile_payment_data", json);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
