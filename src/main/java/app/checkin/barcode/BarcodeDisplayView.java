package app.checkin.barcode;

import android.graphics.Bitmap;

import app.club.feature.cache.ClubFeatureRecord;

/**
 * View of the check in barcode screen
 */
public interface BarcodeDisplayView {

    /**
     * Shows a barcode image
     */
    void showBarcodeImage(Bitmap barcodeImage);

    /**
     * @return The amount of barcodes that are loaded into the view
     */
    int getBarcodeCount();

    /**
     * @return The current barcode
     */
    ClubFeatureRecord getBarcode();
}
