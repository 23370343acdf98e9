/*
 * Builds a POST request to device_registrations on API version 1, with a DeviceRegistrationBody as
 * the JSON payload.
 */
package app.device.request;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PostJsonRequest;
import app.device.body.DeviceRegistrationBody;

import org.json.JSONObject;

public class DeviceRegistrationCreateRequest extends PostJsonRequest {

    public DeviceRegistrationBody body;

    public DeviceRegistrationCreateRequest(DeviceRegistrationBody body) {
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
        // Shared with the update request; no id appears in the path.
        return "device_registrations";
    }
}
