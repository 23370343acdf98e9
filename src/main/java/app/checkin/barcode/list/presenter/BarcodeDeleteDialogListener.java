/*
 * Confirm listener for deleting a check-in barcode from the list. Cancel only cancels the dialog.
 * Confirm reads the selected position from the view and takes the barcode at that index from the
 * list loaded last. It deletes that barcode on the io scheduler and, on success, dismisses the
 * dialog and reloads through the presenter. The subscription joins the presenter's
 * CompositeSubscription.
 */
package app.checkin.barcode.list.presenter;

import android.app.Dialog;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.checkin.barcode.list.data.CheckInBarcodeDeleteInteractor;
import app.checkin.barcode.remove.BarcodeListView;
import app.club.feature.cache.ClubFeatureRecord;
import app.database.entity.write.EntityDeleteOperation;
import app.rx.ErrorLogger;
import app.ui.dialog3.ConfirmDialog.ConfirmListener;

import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

public final class BarcodeDeleteDialogListener implements ConfirmListener {
    public final CheckInBarcodeListPresenter presenter;

    public BarcodeDeleteDialogListener(CheckInBarcodeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        CheckInBarcodeListPresenter presenter = this.presenter;
        CompositeSubscription subscriptions = presenter.subscriptions;
        CheckInBarcodeGetInteractor getInteractor = presenter.checkInBarcodeGetInteractor;
        BarcodeListView view = presenter.view;
        int position = view.getSelectedPosition();
        ClubFeatureRecord barcode = null;
        try {
            // The interactor's barcodes field holds the list that BarcodeListStorer kept during
            // the last load, so the position indexes the same order the view was given.
            barcode = getInteractor.barcodes.get(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            // no barcode at the selected position
        }
        CheckInBarcodeDeleteInteractor deleteInteractor = presenter.checkInBarcodeDeleteInteractor;
        // The delete operation takes a list, so the single record is wrapped in a one-item list.
        List<ClubFeatureRecord> barcodes = Arrays.asList(new ClubFeatureRecord[]{barcode});
        subscriptions.add(app.common.util.CommonUtilsKt.getCheckedValue(new EntityDeleteOperation(barcodes).asSingle().subscribeOn(Schedulers.io()),
                "mCheckInBarcodeDataMappe\u2026dSchedulers.mainThread())").subscribe(new Action1() {
            @Override
            public void call(Object result) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Reloading refreshes the shown items. If the delete left no barcodes,
                // loadBarcodes opens the create screen instead.
                BarcodeDeleteDialogListener.this.presenter.loadBarcodes();
            }
        }, new ErrorLogger()));
    }
}
