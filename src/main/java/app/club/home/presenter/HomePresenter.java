/*
 * Holds what a banner screen's click handling reads: the banner item, navigator, view and
 * analytics tracker, as public fields that this class never assigns itself, so they must be set
 * before a click handler reads them.
 */
package app.club.home.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.home.tiles.Banner;

public final class HomePresenter extends LifecycleScopeHolder {
    public Banner item;

    public Navigator navigator;

    public HomeView view;

    public AnalyticsTracker analyticsInteractor;

    public interface HomeView {
        void showProgress();

        void hideProgress();

        void showErrorState();

        void showEmptyState();

        void openLink(String link);

        void openInsideBanner();

        Banner getItem();

        void setTitle(String title);

        void showMessage(String message);
    }
}
