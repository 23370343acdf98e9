package app.billing;

import app.account.data.CursorUtils;

import o1.t.d;

import p0.b.a.a.f;

/**
 * Turns setup callbacks into one result: the client on code 0, null for any other code or a
 * disconnect.
 */
public final class BillingSetupListener implements f {
    public final d continuation;
    public final p0.b.a.a.b billingClient;

    public BillingSetupListener(d continuation, p0.b.a.a.b billingClient) {
        this.continuation = continuation;
        this.billingClient = billingClient;
    }

    /**
     * A disconnect after setup finished causes a second resume, which the catch below drops.
     */
    @Override
    public void a() {
        CursorUtils.logException(new Throwable("IabInteractor Billing Setup Disconnected"));
        try {
            continuation.resumeWith(null);
        } catch (IllegalStateException exception) {
            // Ignored: the continuation was already resumed
        }
    }

    @Override
    public void b(int respCode) {
        try {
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
