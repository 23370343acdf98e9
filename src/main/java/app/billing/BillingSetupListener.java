/*
 * Bridges the billing client's connection callbacks to a suspended coroutine. A successful setup
 * resumes the continuation with the connected client. A failed setup or a disconnect logs the
 * cause and resumes with null. A disconnect can arrive after setup has already resumed the
 * continuation, and that second resume throws IllegalStateException, which both callbacks ignore.
 */
package app.billing;

import app.account.data.CursorUtils;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Continuation continuation;
    public final BillingClient billingClient;

    public BillingSetupListener(Continuation continuation, BillingClient billingClient) {
        this.continuation = continuation;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingServiceDisconnected() {
        CursorUtils.logException(new Throwable("IabInteractor Billing Setup Disconnected"));
        try {
            continuation.resumeWith(null);
        } catch (IllegalStateException exception) {
            // Ignored: the continuation was already resumed
        }
    }

    @Override
    public void onBillingSetupFinished(int respCode) {
        try {
            // Code 0 is the billing library's OK response, and every other code counts as a
            // failure.
            if (respCode == 0) {
                continuation.resumeWith(billingClient);
            } else {
                CursorUtils.logException(new Throwable("IabInteractor Billing Setup Failed : " + respCode));
                continuation.resumeWith(null);
            }
        } catch (IllegalStateException exception) {
            // Ignored: the continuation was already resumed
        }
    }

}
