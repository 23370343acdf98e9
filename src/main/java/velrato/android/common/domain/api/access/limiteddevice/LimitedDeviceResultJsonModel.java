package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The body of a sign in refused for the device limit (status 450).
 */
@JsonObject
public class LimitedDeviceResultJsonModel {
    @JsonField(name = "limited_device")
    public LimitedDeviceListJsonModel limitedDeviceList;
}
