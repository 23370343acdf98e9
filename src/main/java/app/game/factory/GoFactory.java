package app.game.factory;

import app.device.profile.DeviceProfile;
import app.zallafen.go.device.ZallaFenGoDataParser;
import app.zallafen.go.device.ZallaFenGoEvents;
import app.sleep.parse.RecordParserBase;
import app.sleep.service.SyncController;

/**
 * Factory for the GO model, pairing it with the ZallaFen Go parser and event controller.
 */
public class GoFactory extends ModeFactory {


    @Override
    public DeviceProfile.Model getDifficulty() {
        return DeviceProfile.Model.GO;
    }

    @Override
    public RecordParserBase createEngine() {
        return new ZallaFenGoDataParser();
    }

    @Override
    public SyncController createRules() {
        return new ZallaFenGoEvents();
    }
}
