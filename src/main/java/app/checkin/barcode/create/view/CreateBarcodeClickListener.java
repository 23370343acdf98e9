/*
 * Handles the create button. It reads the barcode id and name from the presenter's view, has the
 * interactor validate them and build a record, and hands that record to saveBarcode. Any exception
 * from these steps, including the IllegalArgumentException the interactor throws, is shown through
 * showError with its message.
 */
package app.checkin.barcode.create.view;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity;

import app.checkin.barcode.create.presenter.CheckInBarcodeCreatePresenter;

public final class CreateBarcodeClickListener implements View.OnClickListener {
    public final CheckInCheckInBarcodeCreateActivity activity;

    @Override
    public final void onClick(View view) {
        CheckInBarcodeCreatePresenter presenter = activity.presenter;
        try {
            String barcodeId = presenter.view.getBarcodeId();
            String barcodeName = presenter.view.getBarcodeName();
            presenter.saveBarcode(presenter.checkInBarcodeCreateInteractor.createBarcode(barcodeId, barcodeName));
        } catch (Exception e) {
            presenter.view.showError(e.getMessage());
        }
    }

    public CreateBarcodeClickListener(CheckInCheckInBarcodeCreateActivity activity) {
        this.activity = activity;
    }
}
