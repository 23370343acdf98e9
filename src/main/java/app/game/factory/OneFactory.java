package app.game.factory;

import app.device.profile.DeviceProfile;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDataParser;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneEvents;
import app.sleep.parse.RecordParserBase;
import app.sleep.service.SyncController;

/**
 * Factory for the ONE model, pairing it with the ZallaFen One parser and event controller; keep
 * the three overrides consistent with each other.
 */
public class OneFactory extends ModeFactory {

    @Override
    public DeviceProfile.Model getDifficulty() {
        return DeviceProfile.Model.ONE;
    }

    @Override
    public RecordParserBase createEngine() {
        return new ZallaFenOneDataParser();
    }

    @Override
    public SyncController createRules() {
        return new ZallaFenOneEvents();
    }
}
