package elritec.activity;

import activity.plan.Activity;
import app.activity.sync.ActivityDownloader;
import app.elritec.repository.ElriTecPagedRequest;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import java.util.List;
import o1.v.c.Intrinsics;

/**
 * Incremental activity download for one coach client; elriTec must be set before subscribing.
 */
public final class ActivityDownload extends ActivityDownloader {
    public ElriTecPagedRequest elriTecActivityRequester;
    public Member elriTec;

    @Override
    public Single<List<Activity>> getActivities() {
        return elriTecActivityRequester.getActivities();
    }

    /**
     * Fails with a null check when elriTec is unset, because the trainerId of the member keys
     * the stored timestamp.
     */
    @Override
    public Action1<Object> createSubscriber(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        String description = this.getDescription();
        Member client = this.elriTec;
        Intrinsics.checkNotNull(client);
        return new KeyedCacheTimestampTask(
            singleSubscriber,
            description,
            client.trainerId,
            MedicalInfoSyncType.ACTIVITY
        );
    }

    @Override
    public String getDescription() {
        // The log text uses gymId, while the timestamp key uses trainerId.
        StringBuilder builder = new StringBuilder("Activities downloaded for user ");
        Member client = this.elriTec;
        Intrinsics.checkNotNull(client);
        return builder.append(client.gymId).toString();
    }
}
