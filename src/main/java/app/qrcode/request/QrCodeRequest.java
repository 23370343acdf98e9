/*
 * PUT request to the version 1 qr_code path. Its JSON body is whatever JSONObject the constructor
 * received, returned as that same object.
 */
package app.qrcode.request;

import app.api.request.ApiRequest;
import app.api.request.PutJsonRequest;

import org.json.JSONObject;

public class QrCodeRequest extends PutJsonRequest {

    public JSONObject body;

    public QrCodeRequest(JSONObject body) {
        this.body = body;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        return body;
    }

    @Override
    public String urlPath() {
        return "qr_code";
    }
}
