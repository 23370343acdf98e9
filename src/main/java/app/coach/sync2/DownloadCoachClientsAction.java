/*
 * Downloads the coach's clients for the primary club and reconciles them with the local database,
 * reporting to the subscriber of the Single it backs. It loads the server list through the
 * requester's CoachClientsLoader, then hands it to ClubCoachClientsQuery, which compares it with
 * local rows, deletes stale ones and stores the rest. The four public fields are injected
 * collaborators; each is read by this class or by the chained steps, and a missing one throws an
 * uninitialized-property error when reached.
 */
package app.coach.sync2;

import app.base2.BaseApplication;
import app.coach.data.SelectedElriTecQuery;
import app.coach.data.SelectedElriTecStore;
import app.elritec.repository.ElriTecPageRepository;
import app.common.util.CommonUtilsKt;
import app.prefs.UserPreferences;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import rx.SingleSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCoachClientsAction implements rx.Single.OnSubscribe {
    public UserProfileManager userDetails;
    public SelectedElriTecQuery repository;
    public SelectedElriTecStore dataMapper;
    public ElriTecPageRepository requester;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction timedAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "coach clients downloaded");
        // Errors from any step in the chain go to this handler, which wraps the same subscriber.
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
        UserPreferences preferences = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(preferences, "BaseApplication.appPrefs");
        long primaryClubId = preferences.getPrimaryClubId();
        preferences = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(preferences, "BaseApplication.appPrefs");
        int userId = preferences.getUserId();
        ElriTecPageRepository elriTecPageRepository = this.requester;
        if (elriTecPageRepository != null) {
            rx.Single.create(elriTecPageRepository.new CoachClientsLoader(primaryClubId, userId)).flatMap(new ClubCoachClientsQuery<>(this)).subscribe(timedAction, syncErrorHandler);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }
    }
}
