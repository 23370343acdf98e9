package app.checkin.barcode.remove;

import app.club.feature.cache.ClubFeatureRecord;

import java.util.List;

/**
 * Interface for the method to display barcodes or retrieve the current item
 */
public interface BarcodeListView {

    /**
     * Shows the barcode items
     */
    void showItems(List<? extends ClubFeatureRecord> items);

    /**
     * Returns the currently selected position
     */
    int getSelectedPosition();
}
