/*
 * Downloads the current user's club goals and saves them. On subscription it checks the injected
 * collaborators and sends a ClubGoalsRequest for the club id held by clubGoalRequester's user
 * details. The response is then mapped through ClubGoalResponseFunc, the API response parser and
 * the goal mapper before ClubGoalsMapFunc saves the list. Success writes the CLUB_GOALS sync time
 * for the club and reports elapsed milliseconds; errors go to SyncErrorHandler.
 */
package app.club.sync;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.club.goal.api.ClubGoalApi;
import app.club.goal.fetch.ClubGoalFetcher;
import app.club.goal.fetch.ClubGoalResponseFunc;
import app.club.goals.ClubGoalsRequest;
import app.db.clubgoal.SyncStateHolder;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.userprofile.UserProfileManager;

import club.tallevik.ClubGoalMapper;

import kotlin.jvm.internal.Intrinsics;

public final class ClubGoalsSyncSubscriber implements Single.OnSubscribe {

    public UserProfileManager userDetails;
    public ClubGoalFetcher clubGoalRequester;
    public SyncStateHolder clubGoalDataMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) o;

        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // Passing the club id makes the sync time per club when the id is above 0. A club id of 0
        // or null falls back to the global CLUB_GOALS time.
        SaveClubIdAction goalTraceSub = new SaveClubIdAction(singleSubscriber, "club goals downloaded",
                SyncType.CLUB_GOALS, userDetails.getClubId());

        SyncErrorHandler syncErrorAction =  new SyncErrorHandler(singleSubscriber);

        ClubGoalFetcher clubGoalRequester = this.clubGoalRequester;
        if (clubGoalRequester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubGoalRequester");
            throw null;
        }

        // The request takes its club id from the fetcher's userDetails field rather than from
        // this.userDetails, which feeds the sync record.
        UserProfileManager requesterUserDetails = clubGoalRequester.userDetails;
        if (requesterUserDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        ClubGoalsRequest request = new ClubGoalsRequest(requesterUserDetails.getClubId());
        Single single = clubGoalRequester.apiService.execute(request).map(ClubGoalResponseFunc.INSTANCE);
        ClubGoalApi apiResponseParser = clubGoalRequester.apiResponseParser;
        if (apiResponseParser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }
        Single parsed = single.map(new ApiResponseMapper<>(apiResponseParser));
        ClubGoalMapper mapper = clubGoalRequester.mapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        Single mapped = parsed.map(new ModelListMapper<>(mapper));

        // ClubGoalsMapFunc receives this subscriber so that it can check clubGoalDataMapper when
        // the list arrives.
        mapped.flatMap(new ClubGoalsMapFunc<>(this))
                .subscribe(goalTraceSub, syncErrorAction);

    }

}
