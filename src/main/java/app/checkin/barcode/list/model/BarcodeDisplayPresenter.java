/*
 * Holds the barcode display view, a navigator typed as BarcodeConstants and a pixel converter as
 * public fields, with no behaviour of its own.
 */
package app.checkin.barcode.list.model;

import app.barcode.BarcodeConstants;
import app.base3.LifecycleScopeHolder;
import app.checkin.barcode.BarcodeDisplayView;
import app.units2.PixelConverter;

public final class BarcodeDisplayPresenter extends LifecycleScopeHolder {
    public BarcodeDisplayView view;
    public BarcodeConstants navigator;
    public PixelConverter converter;
}
