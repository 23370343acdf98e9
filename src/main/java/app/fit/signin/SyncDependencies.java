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
        /** The latest height and weight in a body history read (null where it holds none). */
        public final Height heightSample;
        public final Weight weightSample;

        public Units(Weight weight, Height height) {
            this.weightSample = weight;
            this.heightSample = height;
        }
    }

    public WeightUnitConverter lengthUnitSystem;

    public LengthConverter distanceConverter;

    public GoogleFitSettings googleFit;

    public UserProfileManager userDetails;

    /** Whether the Google Fit body sync is on for the user. */
    public final boolean isEnabled() {
        return googleFit.isConnectionEnabled();
    }

    /** Switches the Google Fit body sync off (no authorized account for its scopes). */
    public final void disable() {
        googleFit.disableConnection();
    }

    /** The latest weight and height in a body history read. */
    public final Units mapResultToBodyData(FitReadResult result) {
        return new MeltaToMapper<Object, Object>(this).call(result);
    }
}
