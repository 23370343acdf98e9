package app.core.common.domain.sync.task.club;

import app.userprofile.UserProfileManager;
import app.core.common.domain.api.club.requester.ClubRequester;
import app.core.common.domain.data.club.ClubDataMapper;
import app.core.common.domain.data.clubcontent.ClubSubscribedContentDataMapper;
import app.core.common.domain.data.clubfeature.ClubFeatureDataMapper;
import app.core.common.domain.sync.SyncErrorAction;
import app.sync4.SyncType;
import app.core.common.domain.sync.TrackedSyncSuccessAction;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Downloads the clubs, stores them, and then queries feature usage; success is reported as a
 * tracked club sync and any failure goes to the sync error action.
 */
public final class DownloadClubsTask implements Single.OnSubscribe {
    public ClubRequester clubRequester;
    public ClubDataMapper clubDataMapper;
    public ClubFeatureDataMapper clubFeatureDataMapper;
    public ClubSubscribedContentDataMapper clubSubscribedContentDataMapper;
    public UserProfileManager userDetails;

    @Override
    public void call(Object o) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) o;
        TrackedSyncSuccessAction onSuccess = new TrackedSyncSuccessAction(singleSubscriber, "clubs downloaded", SyncType.CLUB);
        SyncErrorAction onError = new SyncErrorAction(singleSubscriber);
        ClubRequester clubRequester = this.clubRequester;
        // Each step starts only after the one before it has emitted, so the usage query always
        // sees the stored clubs.
        clubRequester.getClubs().flatMap(new StoreClubsFunction<>(this)).flatMap(new QueryClubFeatureUsageFunction<>(this)).subscribe(onSuccess, onError);
    }
}
