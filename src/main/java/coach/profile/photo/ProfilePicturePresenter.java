/*
 * Holds the collaborators of the coach profile picture flow as public fields, which
 * NetworkCheckAction, PhotoPickListener and the upload callbacks reach through the presenter they
 * are given. It also acts as the photo capture host by forwarding activity launches to its view,
 * and it records the account screen view only while that view is active.
 */
package coach.profile.photo;

import app.deeplink.Navigator;
import android.content.Intent;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.common.bitmap.BitmapResizer;
import app.image.signals.ImageSignals;
import app.network.NetworkDetector;
import g.a.b.a.f.capture.PhotoCapture;
import app.profile.image.action.ProfileImageUploader;

public final class ProfilePicturePresenter extends LifecycleScopeActivity implements PhotoCapture.ActivityHost {

    public ProfilePictureView                       view;
    public PhotoCapture                             imageBus;
    public BitmapResizer                            bitmapResizer;
    public ProfileImageUploader                     userProfileImageInteractor;
    public ImageSignals                             profilePickerBus;
    public NetworkDetector                          networkDetector;
    public AnalyticsTracker                         analyticsInteractor;
    public Navigator                        navigator;
    /**
     * PhotoPickListener adds each upload subscription here, so pending uploads can be cancelled
     * with the rest.
     */
    public final rx.subscriptions.CompositeSubscription                            subscriptions = new rx.subscriptions.CompositeSubscription();

    public interface ProfilePictureView {

        void startActivityForResult(Intent intent, int requestCode);

        void showUploadDialog();

        void showNetworkError();

        void hideProgress();

        boolean isActive();

        void showError();
    }

    /**
     * Skipped while the view reports itself inactive, so the account screen is counted only when
     * shown.
     */
    public void trackAccountView() {

        if (view.isActive()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_ACCOUNT);
        }
    }

    /**
     * Forwards the intent and request code unchanged to the view.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        view.startActivityForResult(intent, requestCode);
    }
}
