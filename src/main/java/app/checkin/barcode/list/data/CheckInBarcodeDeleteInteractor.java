package app.checkin.barcode.list.data;

import app.database.entity.EntityTable;

/**
 * Holds the mapper used when deleting check in barcodes
 */
public final class CheckInBarcodeDeleteInteractor {

    /**
     * The mapper used to delete the barcode
     */
    public EntityTable mCheckInBarcodeDataMapper;
}
