/*
 * Holds one snapshot of profile settings that the settings handlers read: gender feeds the gender
 * view, heightFormatted the height text and measurement the unit selection, while showSettings
 * receives the whole object.
 */
package app.measurement.zallafen.settings;

import androidx.annotation.Nullable;

import app.core.util.Gender;
import app.units.Height;
import app.units.Timestamp;
import app.onyx.ble.scale.ActivityLevel;

public class UserSettings {
    public final Gender gender;
    public final Timestamp unitSystem;
    public final Integer heightCm;
    public final Height birthday;
    /**
     * Unlike the other fields this one is not final, so the height text can be replaced after
     * construction.
     */
    public String heightFormatted;
    public final ActivityLevel measurement;

    public UserSettings(@Nullable Gender gender,
                        @Nullable Timestamp unitSystem,
                        @Nullable Integer heightCm,
                        Height birthday,
                        String heightFormatted,
                        ActivityLevel measurement) {
        this.gender = gender;
        this.unitSystem = unitSystem;
        this.heightCm = heightCm;
        this.birthday = birthday;
        this.heightFormatted = heightFormatted;
        this.measurement = measurement;
    }
}
