/*
 * Holds one stored feature entry: an optional database row id, a name, a BarcodeType option and an
 * optional value, with no behaviour beyond construction.
 */
package app.club.feature.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.barcode2.BarcodeType;

public class ClubFeatureRecord {

    public final Long rowId;
    public final String featureName;
    public final BarcodeType featureOption;
    public final String value;

    public ClubFeatureRecord(Long rowId, String featureName, BarcodeType featureOption, String value) {
        this.rowId = rowId;
        this.featureName = featureName;
        this.featureOption = featureOption;
        this.value = value;
    }

    /**
     * For a record not yet stored, so rowId stays null until the row is read back.
     */
    public ClubFeatureRecord(@NonNull String featureName, @NonNull BarcodeType featureOption, @Nullable String value) {
        this.rowId = null;
        this.featureName = featureName;
        this.featureOption = featureOption;
        this.value = value;
    }
}
