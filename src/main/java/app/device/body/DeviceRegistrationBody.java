/*
 * Builds the JSON registration body for this Android device from a fixed device type, the running
 * app's package name and a string pair.
 */
package app.device.body;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.pair.StringPair;

import app.core.common.data.api.SafeJsonObject;

import org.json.JSONException;

public class DeviceRegistrationBody extends SafeJsonObject {

    public DeviceRegistrationBody(StringPair deviceRegistration) {
        try {
            put("device_type", "android");
            put("app_id", BaseApplication.instance.getPackageName());
            put("registration_id", deviceRegistration.first);

            // The second value is optional; when it is null, device_registration_guid is left out.
            if (deviceRegistration.second != null) {
                put("device_registration_guid", deviceRegistration.second);
            }
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
