/*
 * Builds a PUT request to device_registrations with a DeviceRegistrationBody. The path carries no
 * id, so all identifying data travels in the body.
 */
package app.device.request;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PutJsonRequest;
import app.device.body.DeviceRegistrationBody;

import org.json.JSONObject;

public class DeviceRegistrationUpdateRequest extends PutJsonRequest {

    public DeviceRegistrationBody body;

    public DeviceRegistrationUpdateRequest(DeviceRegistrationBody body) {
        this.body = body;
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        return body;
    }

    @Override
    public String urlPath() {
        return "device_registrations";
    }
}
