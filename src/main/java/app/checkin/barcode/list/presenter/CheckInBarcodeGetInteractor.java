package app.checkin.barcode.list.presenter;

import app.club.feature.cache.ClubFeatureRecord;
import app.database.entity.EntityTableHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Interactor that allows us to get our barcodes from the database
 */
public final class CheckInBarcodeGetInteractor {

    /**
     * The repository the barcodes are read from
     */
    public EntityTableHolder repository;

    /**
     * The loaded barcodes
     */
    public List<? extends ClubFeatureRecord> barcodes = new ArrayList<>();
}
