/*
 * Handles a click on the remove action of the check-in barcode screen by opening a confirmation
 * dialog built by the activity presenter's dialog factory. The removal itself is left to the
 * BarcodeDeleteDialogListener, which holds that same presenter and is attached as the dialog's
 * listener.
 */
package app.checkin.barcode.remove;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.pro.pft.R;

import app.checkin.barcode.list.presenter.BarcodeDeleteDialogListener;
import app.checkin.barcode.list.presenter.CheckInBarcodeListPresenter;

import app.feedback.dialog.textres.TextResDialog;
import ui.dialog.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for confirmation before a barcode is removed
 */
public final class BarcodeRemoveClickListener implements View.OnClickListener {

    public final CheckInBarcodesActivity activity;

    @Override
    public final void onClick(View it) {
        CheckInBarcodeListPresenter presenter = this.activity.presenter;
        // The presenter and its dialog factory must both be set before any click. Otherwise the
        // Kotlin uninitialized-property exception is thrown, and the following throw null is never
        // reached.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        DialogFactory dialogFactory = presenter.dialogFactory;
        if (dialogFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        }
        TextResDialog dialog = dialogFactory.createButtonDialog(R.string.remove_item, R.string.remove_item_warning);
        dialog.listener = new BarcodeDeleteDialogListener(presenter);
        dialog.show();
    }

    public BarcodeRemoveClickListener(CheckInBarcodesActivity activity) {
        this.activity = activity;
    }
}
