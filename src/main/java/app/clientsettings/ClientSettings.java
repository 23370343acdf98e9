/*
 * An ApiService holding only the feature-settings and unit-preference parsers as public fields; it
 * defines no requests itself.
 */
package app.clientsettings;

import app.api.client.ApiService;
import app.settings.feature.FeatureSettingsParser;
import app.settings.units.UnitPreferencesParser;

public final class ClientSettings extends ApiService {

    public FeatureSettingsParser featureSettings;

    public UnitPreferencesParser unitPreferences;

    public ClientSettings() {
        super();
    }
}
