package app.checkin.barcode.create.model;

import app.barcode.BarcodeWriter;
import app.barcode2.BarcodeType;
import app.club.feature.cache.ClubFeatureRecord;
import app.database.entity.EntityTable;

/**
 * Validates and creates check-in barcodes
 */
public final class CheckInBarcodeCreateInteractor {
    public EntityTable mCheckInBarcodeDataMapper;

    /**
     * Validates barcodes
     */
    public BarcodeWriter mBarcodeValidator;

    /**
     * Validates the id and creates a barcode from it
     */
    public final ClubFeatureRecord createBarcode(String id, String name) {
        // CODE_39 is the only barcode type created here; the id must pass validation for that
        // type.
        try {
            BarcodeType type = BarcodeType.CODE_39;
            mBarcodeValidator.writeBarcode(id, type);
            return new ClubFeatureRecord(id, type, name);
        } catch (Exception e) {
            // Pass the error message on so it can be shown
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
