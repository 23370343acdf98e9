package app.zallafen.model;

import app.club.mapper.ClubFeatureFlags;
import app.device.zallafen.go.ZallaFenGo;
import app.device.zallafen.go.ZallaFenGoController;
import app.device.zallafen.one.ZallaFenOne;
import app.device.zallafen.one.ZallaFenOneController;
import app.device.zallafen.onyx.ZallaFenOnyxController;
import app.device.zallafen.onyx.device.ZallaFenOnyx;
import app.device.zallafen.pulse.ZallaFenPulse;
import app.device.zallafen.pulse.ZallaFenPulseController;
import app.userprofile.UserProfileManager;

/**
 * Injected holder for the user profile, club flags and one device plus its controller per
 * ZallaFen model. The controllers are null-checked before that model's preferences are written.
 */
public final class ZallaFenModel {

    public UserProfileManager userDetails;

    public ZallaFenOne zallaFenOne;
    public ZallaFenOneController zallaFenOneController;

    public ZallaFenOnyx zallaFenOnyx;
    public ZallaFenOnyxController zallaFenOnyxController;

    public ZallaFenGo zallaFenGo;
    public ZallaFenGoController zallaFenGoController;

    public ZallaFenPulse zallaFenPulse;
    public ZallaFenPulseController zallaFenPulseController;

    public ClubFeatureFlags clubFeatureFlags;
}
