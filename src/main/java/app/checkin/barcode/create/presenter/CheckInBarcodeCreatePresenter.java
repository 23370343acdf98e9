/*
 * Presenter for the create-barcode screen that saves one barcode record. saveBarcode wraps the
 * record in a single-item list and runs an insert operation for it on the io scheduler. On success
 * it marks the navigator's activity with RESULT_OK and finishes it, and errors go to ErrorLogger.
 * Each subscription is added to the shared CompositeSubscription.
 */
package app.checkin.barcode.create.presenter;

import app.deeplink.Navigator;
import android.app.Activity;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.checkin.barcode.create.model.CheckInBarcodeCreateInteractor;
import app.checkin.barcode.create.view.CheckInBarcodeCreateView;
import app.club.feature.cache.ClubFeatureRecord;
import app.database.entity.write.EntityInsertOperation;
import app.rx.ErrorLogger;

import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

public final class CheckInBarcodeCreatePresenter extends LifecycleScopeActivity {
    public CheckInBarcodeCreateInteractor checkInBarcodeCreateInteractor;
    public Navigator navigator;
    public AnalyticsTracker analytics;
    public CheckInBarcodeCreateView view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public final void saveBarcode(ClubFeatureRecord barcode) {
        List<ClubFeatureRecord> barcodes = Collections.singletonList(barcode);
        Subscription subscription = app.common.util.CommonUtilsKt.getCheckedValue(new EntityInsertOperation(barcodes).asSingle().subscribeOn(Schedulers.io()),
                "mCheckInBarcodeDataMappe\u2026dSchedulers.mainThread())").subscribe(new Action1() {
            @Override
            public void call(Object result) {
                Navigator navigator = CheckInBarcodeCreatePresenter.this.navigator;
                Activity activity = navigator.activity;
                // The result is set before finish so that the screen that opened this one receives
                // RESULT_OK when it closes.
                activity.setResult(Activity.RESULT_OK);
                navigator.finish();
            }
        }, new ErrorLogger());
        // Keeping the subscription in the CompositeSubscription ties it to this presenter's other
        // subscriptions.
        subscriptions.add(subscription);
    }
}
