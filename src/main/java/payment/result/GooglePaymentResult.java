/*
 * ApiService subclass that holds only a PaymentMapper, in its response field.
 */
package payment.result;

import app.api.client.ApiService;
import app.billing.sku.PaymentMapper;

public class GooglePaymentResult extends ApiService {
    public PaymentMapper response;
}
