package app.zallafen.model;

import app.club.mapper.ClubFeatureFlags;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.devices.neohealthpulse.HeartRateController;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.onyx.ble.OnyxConnection;
import app.onyx.ble.scale.OnyxScale;
import app.zallafen.go.device.ZallaFenGoCommandFactory;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.userprofile.UserProfileManager;

/**
 * Injected holder for the user profile, club flags and one device plus its controller per
 * ZallaFen model. The controllers are null-checked before that model's preferences are written.
 */
public final class ZallaFenModel {

    public UserProfileManager userDetails;

    public ZallaFenOneDevice zallaFenOne;
    public ZallaFenOneCommandFactory zallaFenOneController;

    public OnyxScale zallaFenOnyx;
    public OnyxConnection zallaFenOnyxController;

    public ZallaFenGoDevice zallaFenGo;
    public ZallaFenGoCommandFactory zallaFenGoController;

    public ZallaFenPulseDevice zallaFenPulse;
    public HeartRateController zallaFenPulseController;

    public ClubFeatureFlags clubFeatureFlags;
}
