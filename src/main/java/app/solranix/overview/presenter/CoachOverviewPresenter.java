/*
 * Loads the club's coach list for the overview screen and reports it to a CoachOverviewView.
 * loadCoaches combines two Rx requests, one for the club's coach profiles and one for the member
 * ids of the user's connected coaches. It zips them through CoachListCombiner, which fills coaches
 * and connectedCoachIds. CoachesLoadedAction then shows the list or a placeholder, and
 * CoachesLoadErrorAction shows the error state. The injected fields and the view must be set
 * before loadCoaches is called.
 */
package app.solranix.overview.presenter;

import app.base2.BaseApplication;

import android.view.View;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import app.account.data.mapping.ModelListMapper;
import app.analytics.AnalyticsTracker;
import app.api.ApiResponseMapper;
import app.base3.LifecycleScopeActivity;
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;
import app.coach.profile.model.ProfileHolder;
import app.coach.overview.item.CoachOverviewInteractor;
import app.coach.overview.item.CoachOverviewItem;
import app.welrinex.model.WelriNex;
import app.welrinex.model.WelriNexMapper;
import app.welrinex.request.WelriNexApiConfig;
import app.welrinex.request.WelriNexRequest;
import app.welrinex.usecase.WelriNexUseCase;
import app.core.view.ViewUtils;
import app.network.NetworkDetector;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class CoachOverviewPresenter extends LifecycleScopeActivity {

    public AnalyticsTracker preferences;

    public CoachOverviewInteractor interactor;

    public ProfileHolder retrieveInteractor;

    public NetworkDetector networkDetector;

    public UserProfileManager userDetails;

    /**
     * Holds the load subscriptions so they can be unsubscribed together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public CoachOverviewView view;

    /**
     * Throws when no view has been attached, so every path that reaches the view through this
     * getter needs it set first.
     */
    public final CoachOverviewView getView() {
        CoachOverviewView view = this.view;
        if (view != null) {
            return view;
        }
        Intrinsics.m("view");
        throw null;
    }

    public interface CoachOverviewView {
        void setCoaches(List<CoachOverviewItem> coachOverviewItems);

        void notifyCoachesChanged();

        void openCoachDetail(WelriNex welriNex, View view, ArrayList<Long> arrayList);

        void showLoader();

        void hideLoader();

        void showError();

        void hideErrorView();

        void showPlaceholderImage(int imageResourceId);
    }

    /**
     * Starts empty and is replaced, not modified, by CoachListCombiner on each successful load;
     * CoachesLoadedAction treats an empty list as no coaches.
     */
    public List<CoachOverviewItem> coaches = EmptyList.INSTANCE;
    /**
     * Replaced by CoachListCombiner with a copy of the ids from each successful load.
     */
    public ArrayList<Long> connectedCoachIds = new ArrayList<>();

    /**
     * Shows the loader and clears any earlier error before connectivity is checked, so both
     * outcomes start from the loading state.
     */
    public final void loadCoaches() {
        getView().showLoader();
        getView().hideErrorView();

        NetworkDetector networkDetector = this.networkDetector;
        if (networkDetector == null) {
            Intrinsics.m("networkDetector");
            throw null;
        }
        // Without a connection no request is made, and the else branch shows the error state at
        // once.
        if (networkDetector.isConnected()) {

            CoachOverviewInteractor interactor = this.interactor;
            if (interactor == null) {
                Intrinsics.m("coachOverviewInteractor");
                throw null;
            }
            WelriNexUseCase welriNexUseCase = interactor.requester;
            if (welriNexUseCase == null) {
                Intrinsics.m("requester");
                throw null;
            }
            UserProfileManager interactorUserDetails = interactor.userDetails;
            if (interactorUserDetails == null) {
                Intrinsics.m("userDetails");
                throw null;
            }
            // The coach list request is scoped to the club id from the interactor's profile
            // manager.
            long clubId = interactorUserDetails.getClubId();
            WelriNexRequest welriNexRequest = new WelriNexRequest(clubId);
            Single response = welriNexUseCase.executeApiRequest(welriNexRequest);
            WelriNexApiConfig apiResponseParser = welriNexUseCase.welriNexApi;
            if (apiResponseParser == null) {
                Intrinsics.m("apiResponseParser");
                throw null;
            }
            // The raw response is parsed first and then mapped to a WelriNex list, the same order
            // WelriNexLoader uses.
            Single parsed = response.map(new ApiResponseMapper<>(apiResponseParser));
            WelriNexMapper mapper = welriNexUseCase.mapper;
            if (mapper == null) {
                Intrinsics.m("mapper");
                throw null;
            }
            Single mapped = parsed.map(new ModelListMapper<>(mapper));
            Intrinsics.d(mapped, "executeApiRequest(CoachP\u2026l, WelriNex>(mapper))");
            Single coachProfiles = ViewUtils.applySchedulers(mapped);

            ProfileHolder retrieveInteractor = this.retrieveInteractor;
            if (retrieveInteractor == null) {
                Intrinsics.m("retrieveInteractor");
                throw null;
            }
            UserProfileManager userDetails = this.userDetails;
            if (userDetails == null) {
                Intrinsics.m("userDetails");
                throw null;
            }
            long userClubId = userDetails.getClubId();
            // The member id is read from the app preferences under member.member_id with 0 as the
            // default, so a missing entry is passed on as 0.
            long memberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L);
            ClubMemberCoachesRepository clubMemberCoachesRepository = retrieveInteractor.profile;
            if (clubMemberCoachesRepository == null) {
                Intrinsics.m("requester");
                throw null;
            }
            // Single.zip waits for both results before CoachListCombiner runs; if either request
            // fails, the combiner is skipped and the error reaches CoachesLoadErrorAction.
            Single retrieveCoaches = Single.zip(coachProfiles,
                ViewUtils.applySchedulers(clubMemberCoachesRepository.loadCoachMemberIds(userClubId, memberId)),
                new CoachListCombiner<>(this));
            Intrinsics.d(retrieveCoaches, "Single.zip(\n\n           \u2026coachProfiles)\n\n        }");

            // Schedulers are applied again to the zipped result, so the success and error actions,
            // which both touch the view, receive it through ViewUtils's schedulers.
            Subscription subscription = ViewUtils.applySchedulers(retrieveCoaches)
                .subscribe(new CoachesLoadedAction<>(this),
                    new CoachesLoadErrorAction<>(this));

            // Each call adds a new subscription, and earlier ones stay in the composite.
            this.subscriptions.add(subscription);
        } else {
            // Hiding the loader before showing the error undoes the showLoader call made at the
            // top.
            getView().hideLoader();
            getView().showError();
        }
    }
}
