package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A device (app install) of the account that may be signed out to make room for this one.
 */
@JsonObject
public class InstallAvailableForSwapJsonModel {
    @JsonField(name = "install_id")
    public String install_id;

    @JsonField(name = "device_name")
    public String device_name;
}
