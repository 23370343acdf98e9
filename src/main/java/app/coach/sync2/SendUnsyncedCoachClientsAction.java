/*
 * Uploads coach clients that were created locally but never reached the server. It queries the
 * coach_client rows of the user's club whose member_id is null; AddUnsyncedCoachClientsFunc then
 * posts each of them and combines the requests. The success callback and the error handler both
 * report to the subscriber. The repository, userDetails, requester and add interactor fields must
 * all be injected before subscribing.
 */
package app.coach.sync2;

import app.coach.addclient.remote.AddElriTecRemoteInteractor;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.repository.ElriTecPageRepository;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import rx.SingleSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class SendUnsyncedCoachClientsAction implements rx.Single.OnSubscribe {
    public SelectedElriTecQuery repository;
    public ElriTecPageRepository requester;
    public UserProfileManager userDetails;
    public AddElriTecRemoteInteractor addElriTecRemoteInteractor;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction timedAction = new TimedAction<>(subscriber, "unsynced coach clients synced");
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
        SelectedElriTecQuery selectedElriTecQuery = this.repository;
        if (selectedElriTecQuery != null) {
            UserProfileManager userProfileManager = this.userDetails;
            if (userProfileManager != null) {
                Long clubId = userProfileManager.getClubId();
                SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
                createDefaultBuilder.appendColumns("FROM", "coach_client");
                // A null member_id is what selects a client as not yet sent; the club filter that
                // follows keeps other clubs' rows out.
                createDefaultBuilder.appendCondition("WHERE", "member_id");
                createDefaultBuilder.whereNull();
                createDefaultBuilder.appendCondition("AND", "club_id");
                createDefaultBuilder.whereEquals(clubId);
                selectedElriTecQuery.queryCoachClients(createDefaultBuilder.build()).flatMap(new AddUnsyncedCoachClientsFunc<>(this)).subscribe(timedAction, syncErrorHandler);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }
}
