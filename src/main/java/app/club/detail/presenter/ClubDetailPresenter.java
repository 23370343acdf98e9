/*
 * Holds the state shared by the club detail callback classes: the injected services, the attached
 * view, the last rendered club detail item, and a CompositeSubscription that collects their Rx
 * subscriptions. The callback classes read and write these public fields directly.
 * ClubDetailRenderAction sets clubDetail, which ClubAddedAction and SwitchClubFunction later read,
 * and both skip their club-specific steps while it is null. It also builds analytics parameters
 * and routes error messages to the view.
 */
package app.club.detail.presenter;

import app.deeplink.Navigator;
import app.account.data.CursorUtils;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.base3.LifecycleScopeActivity;
import app.club.detail.ClubDetailItem;
import app.club.detail.ClubDetailMapper;
import app.club.detail.contact.ContactCardData;
import app.club.detail.hours.ClubOpeningHours;
import app.club.detail.map.ClubLocation;
import app.club.detail.services.ClubServiceList;
import app.club.load.ClubLoader;
import app.database.club.ClubQuery;
import app.network.NetworkDetector;
import app.sync.worker.SyncTaskScheduler;
import app.userprofile.UserProfileManager;
import velrato.android.common.domain.club.repository.ClubRepositoryImpl;

import javax.inject.Inject;

public final class ClubDetailPresenter extends LifecycleScopeActivity {

    /**
     * The view that shows the club details driven by this presenter
     */
    public interface ClubDetailView {
        boolean isPrideRelMode();
        void showLoading();
        void showHeader(ContactCardData contactCardData);
        void showClubInfo(ContactCardData contactCardData);
        void showOpeningHoursSection();
        void showOpeningHours(ClubOpeningHours openingHours);
        void hideOpeningHours();
        void showJoinButton();
        void hideJoinButton();
        void showLocationSection();
        void showServicesSection();
        void hideServices();
        void hideLocation();
        void showServices(ClubServiceList item);
        void showLocation(ClubLocation item);
        ClubDetailItem getClubDetail();
        void clearError();
        void displayError(String message);
        void setJoinButtonEnabled(boolean hasAccess);
    }

    @Inject public UserProfileManager userDetails;
    @Inject public ClubQuery clubFetcher;
    @Inject public ClubRepositoryImpl clubSyncer;
    @Inject public SyncTaskScheduler syncWorkerManager;
    @Inject public ClubLoader switchClub;
    @Inject public NetworkDetector settings;
    @Inject public ClubDetailMapper clubDetailItemMapper;
    @Inject public AnalyticsTracker analyticsInteractor;
    @Inject public Navigator router;

    /**
     * Must be attached before the callbacks run, because they dereference it without a null check.
     */
    public ClubDetailView view;
    /**
     * Null until ClubDetailRenderAction stores a mapped item, so every reader checks it first.
     */
    public ClubDetailItem clubDetail;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Builds the name and ID parameters for analytics. The clubDetail argument and its contact
     * must be non-null, and the numeric clubId is turned into text, so 42 becomes "42".
     */
    public EventParameters createAnalyticsParams(ClubDetailItem clubDetail) {
        EventParameters parameters = new EventParameters();
        parameters.put(AnalyticsParameter.CONTENT_NAME, clubDetail.contact.name);
        parameters.put(AnalyticsParameter.CONTENT_ID, String.valueOf(clubDetail.clubId));
        return parameters;
    }

    // region Error handling

    public void showError(String message) {
        CursorUtils.logError(message);
        // Clears any error already on screen before displaying this one.
        view.clearError();
        view.displayError(message);
    }

    // endregion
}
