package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The devices of an account that reached its device limit.
 */
@JsonObject
public class LimitedDeviceListJsonModel {
    @JsonField(name = "installs_available_for_swap")
    public List<InstallAvailableForSwapJsonModel> installs_available_for_swap;
}
