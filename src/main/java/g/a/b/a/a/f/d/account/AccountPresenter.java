/*
 * Holds the Me-screen account state that the small callback classes in this package read and act
 * on: injected collaborators, the view, the sync scheduler and a subscription bag. Most
 * collaborator fields behave as late-initialised properties, so reading one that was never
 * assigned throws UninitializedPropertyAccessException naming that field. requireView is the
 * shared accessor those callbacks use. startActivityForResult routes photo-capture intents through
 * the view.
 */
package g.a.b.a.a.f.d.account;

import app.deeplink.Navigator;
import android.content.Intent;

import app.sync.worker.SyncTaskScheduler;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.common.bitmap.BitmapResizer;
import app.base3.LifecycleScopeActivity;
import g.a.b.a.f.capture.PhotoCapture;
import app.image.signals.ImageSignals;
import app.profile.image.action.ProfileImageUploader;
import kotlin.jvm.internal.Intrinsics;
import rx.subscriptions.CompositeSubscription;

public final class AccountPresenter extends LifecycleScopeActivity implements PhotoCapture.ActivityHost {
    public Navigator navigator;
    public ProfileImageUploader userProfileImageInteractor;
    public ImageSignals profilePickerBus;
    public BitmapResizer bitmapResizer;
    public AnalyticsTracker analyticsInteractor;
    public AccountView view;
    public SyncTaskScheduler syncWorkerManager;
    /**
     * Collects the profile-image upload subscriptions that BitmapPickedListener adds.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();
    public PhotoCapture photoCapture;

    public interface AccountView {
        void showImageError();
        void hideProgress();
        void showContent();
        void showLoading();
        boolean isVisible();
        void onProfileUpdated();
        void startActivityForResult(Intent intent, int i);
    }

    public void trackHomeScreen() {
        AccountView accountView = this.view;
        if (accountView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Screen tracking is skipped while the view reports itself invisible, so HOME_ME is logged
        // only for a visible Me screen. analyticsInteractor is checked only on that branch.
        if (accountView.isVisible()) {
            AnalyticsTracker analyticsTracker = this.analyticsInteractor;
            if (analyticsTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
            AnalyticsScreen analyticsScreen = AnalyticsScreen.HOME_ME;
            analyticsTracker.trackScreen(analyticsScreen);
        }
    }

    /**
     * Static so the package's callback classes can fetch the view and fail the same way as inside
     * the presenter when the view is unset.
     */
    public static final AccountView requireView(AccountPresenter accountPresenter) {
        AccountView accountView = accountPresenter.view;
        if (accountView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return accountView;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        requireView(this).startActivityForResult(intent, requestCode);
    }
}
