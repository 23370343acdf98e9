package app.location.settings;

import app.core.util.SingleRunner;

/** The answer of the system's location settings dialog (true: the user turned location on), which the location check waits for. */
public class LocationSettingsBus extends SingleRunner {

    public static final rx.subjects.PublishSubject<Boolean> sLocationSettingsDialogClicked = rx.subjects.PublishSubject.create();
}
