package app.checkin.barcode.list.presenter;

import rx.functions.Func1;

import java.util.List;

/**
 * Keeps the loaded barcodes on the interactor and passes them on unchanged.
 */
public final class BarcodeListStorer<T, R> implements Func1 {
    /**
     * The loaded list is stored here so a later delete can look up a barcode by its list position.
     */
    public final CheckInBarcodeGetInteractor holder;

    @Override
    public Object call(Object result) {
        List barcodes = (List) result;
        holder.barcodes = barcodes;
        return barcodes;
    }

    public BarcodeListStorer(CheckInBarcodeGetInteractor holder) {
        this.holder = holder;
    }
}
