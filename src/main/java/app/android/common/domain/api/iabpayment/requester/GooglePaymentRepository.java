package app.android.common.domain.api.iabpayment.requester;

import app.api.client.ApiService;

/** Sends the store purchases to the server: its client runs the payment requests. */
public final class GooglePaymentRepository {

    public ApiService apiClient;
}
