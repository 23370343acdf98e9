/*
 * Presenter for the check-in barcode list. loadBarcodes queries the barcode table ordered by
 * timestamp, newest first, and maps the cursor to records using the repository entries. It stores
 * that list on the get interactor and runs all of this on the io scheduler. An empty result opens
 * the create screen, and otherwise the view shows the items. The delete dialog later indexes the
 * stored list by the selected position.
 */
package app.checkin.barcode.list.presenter;

import app.deeplink.Navigator;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.checkin.barcode.list.data.CheckInBarcodeDeleteInteractor;
import app.checkin.barcode.remove.BarcodeListView;
import app.database.entity.CheckInBarcodeTable;
import app.database.entity.EntityTableHolder;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.rx.ErrorLogger;
import ui.dialog.DialogFactory;

import java.util.List;

import rx.schedulers.Schedulers;

public final class CheckInBarcodeListPresenter extends LifecycleScopeActivity {
    public CheckInBarcodeGetInteractor checkInBarcodeGetInteractor;
    public CheckInBarcodeDeleteInteractor checkInBarcodeDeleteInteractor;
    public Navigator navigator;
    public DialogFactory dialogFactory;
    public AnalyticsTracker analytics;
    public BarcodeListView view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void loadBarcodes() {
        // The result callback is built first and subscribed at the end of the chain below.
        Action1 onBarcodesLoaded = new Action1() {
            @Override
            public void call(Object result) {
                List barcodes = (List) result;
                // With no saved barcodes there is nothing to list, so the user is sent straight to
                // creating one.
                if (barcodes.isEmpty()) {
                    Navigator navigator = CheckInBarcodeListPresenter.this.navigator;
                    navigator.openCheckInBarcodeCreate();
                } else {
                    BarcodeListView view = CheckInBarcodeListPresenter.this.view;
                    view.showItems(barcodes);
                }
            }
        };
        CompositeSubscription subscriptions = this.subscriptions;
        CheckInBarcodeGetInteractor interactor = this.checkInBarcodeGetInteractor;
        EntityTableHolder repository = interactor.repository;
        SqlBuilder builder = app.common.util.CommonUtilsKt.createDefaultBuilder();
        String[] fromParts = new String[1];
        fromParts[0] = CheckInBarcodeTable.tableName;
        // The query selects from the check-in barcode table, using the clauses already set by the
        // default builder.
        builder.appendColumns("FROM", fromParts);
        String[] orderParts = new String[1];
        StringBuilder orderBuilder = new StringBuilder();
        // The ORDER BY term is built from the timestamp column plus " DESC", so the most recent
        // barcodes come first.
        orderParts[0] = app.common.util.CommonUtilsKt.appendTwoStrings(orderBuilder, CheckInBarcodeTable.timestampColumn, " DESC");
        builder.appendColumns("ORDER BY", orderParts);
        // The cursor is mapped to a list before BarcodeListStorer runs, so interactor.barcodes is
        // updated before onBarcodesLoaded receives the same list; errors go to ErrorLogger.
        subscriptions.add(app.common.util.CommonUtilsKt.getCheckedValue(app.common.util.CommonUtilsKt.buildFromConfig(builder.build()).map(new CursorListMapper<>(repository.entries)).map(new BarcodeListStorer<>(interactor)).subscribeOn(Schedulers.io()),
                "mCheckInBarcodeRepositor\u2026dSchedulers.mainThread())").subscribe(onBarcodesLoaded, new ErrorLogger()));
    }
}
