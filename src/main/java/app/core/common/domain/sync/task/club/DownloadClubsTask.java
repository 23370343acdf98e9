/*
 * Downloads the clubs and runs the sync steps that follow, as an RxJava Single source. On
 * subscribe, the repository's club list goes to StoreClubsFunction, which writes it, and then to
 * QueryClubFeatureUsageFunction, which counts feature usage. Both steps read this task's public
 * fields, so those fields must be set before subscription.
 */
package app.core.common.domain.sync.task.club;

import app.userprofile.UserProfileManager;
import velrato.android.common.domain.club.repository.ClubRepository;
import app.database.club.ClubTableHolder;
import content.subscribed.SubscribedContentMapper;
import app.club.feature.CaseCountColumnBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.sync4.SaveClubIdAction;

import rx.Single;
import rx.SingleSubscriber;

public final class DownloadClubsTask implements Single.OnSubscribe {
    public ClubRepository clubRequester;
    public ClubTableHolder clubDataMapper;
    public CaseCountColumnBuilder clubFeatureDataMapper;
    public SubscribedContentMapper clubSubscribedContentDataMapper;
    public UserProfileManager userDetails;

    @Override
    public void call(Object o) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) o;
        SaveClubIdAction onSuccess = new SaveClubIdAction(singleSubscriber, "clubs downloaded", SyncType.CLUB);
        SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
        ClubRepository clubRequester = this.clubRequester;
        // The flatMaps chain the steps, so the feature query starts only after the zipped club
        // writes have emitted; an error anywhere goes to SyncErrorHandler.
        clubRequester.getClubs().flatMap(new StoreClubsFunction<>(this)).flatMap(new QueryClubFeatureUsageFunction<>(this)).subscribe(onSuccess, onError);
    }
}
