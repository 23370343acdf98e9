/*
 * Drives the coach library screen. With freemium coaching, loadClientCount counts clients in the
 * background and shows either the limit-reached state or the library. Without it, the library
 * shows at once. showLibraryContent shows the tab tip while its preference stays true, and
 * dismissTabTipCard sets it false. trackScreenView logs a screen view only on coach home.
 */
package app.coach.library.home;

import app.activity.history.result.ActivityBrowserResultHandler;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.club.mapper.ClubFeatureFlags;
import coach.clients.model.ClientListModel;
import app.coach.data.SelectedElriTecStore;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import app.core.view.ViewUtils;
import app.tabtip.TabTipPrefsInteractor;

import coach.membership.interactor.CoachMembershipInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class CoachLibraryPresenter extends LifecycleScopeActivity {

    /**
     * Holds the count and browser-result subscriptions, so a single unsubscribe ends them all.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public CoachLibraryView view;
    public ClubFeatureFlags clubFeatures;
    public AnalyticsTracker analyticsInteractor;
    public ClientListModel model;
    public CoachMembershipInteractor coachMembershipInteractor;
    public ActivityBrowserResultHandler coachRepository;
    public SelectedElriTecStore clientsInteractor;
    public TabTipPrefsInteractor tabTipPrefsInteractor;

    /**
     * Last count from model.countClients(), or 0 until the first one arrives.
     */
    public int clientCount;

    public void trackScreenView() {
        if (view.isCoachHome()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_LIBRARY);
        }
    }

    public final void loadClientCount() {
        if (clubFeatures.isFreemiumCoaching()) {
            Subscription subscription = ViewUtils.subscribe(
                    ViewUtils.applySchedulers(model.countClients()),
                    new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer count) {
                            clientCount = count;
                            // The limit trips only when the count is strictly above the maximum.
                            // With a maximum of 5, a count of 5 shows the library, and 6 shows the
                            // limit-reached state with limit 5.
                            if (clientCount > coachMembershipInteractor.getMembershipType().getMaxClients()) {
                                view.showClientLimitReached();
                                view.showClientLimit(coachMembershipInteractor.getMembershipType().getMaxClients());
                            } else {
                                showLibraryContent();
                            }
                            return Unit.INSTANCE;
                        }
                    });
            // Once the composite is unsubscribed, a count that has not yet arrived no longer
            // reaches this callback.
            subscriptions.add(subscription);
        } else {
            showLibraryContent();
        }
    }

    /** The library works for no client in particular, so entering it forgets the selected client. */
    public final void clearClient() {
        UserPreferences.clearWithPrefix(BaseApplication.getAppPrefs().prefs, "selected_coach_client.");
    }

    /** Closing the tab tip keeps it closed. */
    public final void dismissTabTipCard() {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // showLibraryContent already reads false.
        BaseApplication.getAppPrefs().prefs.edit().putBoolean("coach.tab_tip_coach_library_enabled", false).apply();
    }

    public final void showLibraryContent() {
        view.hideEmptyState();
        view.showLibrary();

        // The key must match the one dismissTabTipCard writes. With nothing stored, the default
        // true shows the tip, so it keeps showing until it is first dismissed.
        if (BaseApplication.getAppPrefs().prefs.getBoolean("coach.tab_tip_coach_library_enabled", true)) {
            view.showTabTip();
        }
    }

    /**
     * Saves what the coach picked in the activity browser; a pick that names no day is saved for
     * now.
     */
    public final void onActivityResult(int resultCode, android.content.Intent data) {
        subscriptions.add(ViewUtils.applySchedulers(coachRepository.handleBrowserResult(resultCode, data, app.units.Timestamp.Companion.now())).subscribe());
    }

    /**
     * The presenter calls every method here except showClientCount, which ClientCountLimitListener
     * calls.
     */
    public interface CoachLibraryView {
        void hideEmptyState();
        void showClientCount(int count);
        void showLibrary();
        boolean isCoachHome();
        void showClientLimit(int limit);
        void showClientLimitReached();
        void showTabTip();
    }
}
