/*
 * Sends an in-app purchase to the server as a JSON PUT on google_iab_payment, using the purchase
 * data object itself as the body.
 */
package payment.google;

import app.api.request.PutJsonRequest;

import org.json.JSONObject;

import payment.google.model.InAppPurchaseData;

public class GooglePaymentRequest extends PutJsonRequest {

    public InAppPurchaseData purchaseData;

    public GooglePaymentRequest(InAppPurchaseData data) {
        purchaseData = data;
    }

    @Override
    public JSONObject createJsonBody() {
        return purchaseData;
    }

    @Override
    public String urlPath() {
        return "google_iab_payment";
    }
}
