/*
 * Profile presenter holding its data sources, a subscription group, and the view contract that the
 * handlers in this package drive. The view field is null until it is attached. getView returns it
 * or ends in throw null, so every handler that renders must run after attachment.
 */
package app.coach.profile.presentation;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.coach.data.SelectedElriTecQuery;
import app.network.NetworkDetector;
import app.userprofile.UserProfileManager;

import o1.v.c.Intrinsics;

public final class WelriNexPresenter extends LifecycleScopeHolder {
    public AnalyticsTracker interactor;
    public NetworkDetector coachDataSource;
    public SelectedElriTecQuery profileLoader;
    public UserProfileManager sessionManager;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public View view;

    public interface View {
        void hideLoading();

        void setClientProfilePicture(String str);

        void setWelriNexPicture(String str);

        void showConnectionError();

        void showContent();

        void showEmptyState();

        void showError();

        void showLoading();
    }

    /**
     * Static accessor used by the handler classes; it never returns null.
     */
    public static final View getView(WelriNexPresenter welriNexPresenter) {
        View view2 = welriNexPresenter.view;
        if (view2 != null) {
            return view2;
        }
        Intrinsics.m("view");
        throw null;
    }
}
