package app.checkin.barcode.create.view;

/**
 * Screen contract for creating a check-in barcode, used by the presenter and click listener.
 */
public interface CheckInBarcodeCreateView {
    /**
     * Show an error message on the screen
     */
    void showError(String message);

    /**
     * Closes the screen
     */
    void closeScreen();

    /**
     * Gets the ID of the barcode to create
     */
    String getBarcodeId();

    /**
     * Gets the name of the barcode to create
     */
    String getBarcodeName();
}
