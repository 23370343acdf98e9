/*
 * Abstract factory tying a device model to the record parser and sync controller that handle it.
 */
package app.game.factory;

import app.device.profile.DeviceProfile;
import app.sleep.parse.RecordParserBase;
import app.sleep.service.SyncController;

public abstract class ModeFactory {

    public abstract DeviceProfile.Model getDifficulty();

    public abstract RecordParserBase createEngine();

    public abstract SyncController createRules();


}
