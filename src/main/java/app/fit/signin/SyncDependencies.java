package app.fit.signin;

import app.fit.GoogleFitSettings;
import app.units.Height;
import app.units.Weight;
import app.units2.LengthConverter;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

/**
 * Holds the Fit client, Google Fit settings, user profile and unit converters used by the sync.
 */
public final class SyncDependencies {
    public com.google.android.gms.fitness.HistoryClient fitClient;
    public GoogleFitClient googleFitClient;

    public static final class Units {
        /**
         * The field names do not match the types: energyUnit holds a Height and speedUnit holds a
         * Weight.
         */
        public final Height energyUnit;
        public final Weight speedUnit;

        public Units(Weight weight, Height height) {
            this.speedUnit = weight;
            this.energyUnit = height;
        }
    }

    public WeightUnitConverter lengthUnitSystem;

    public LengthConverter distanceConverter;

    public GoogleFitSettings googleFit;

    public UserProfileManager userDetails;
}
