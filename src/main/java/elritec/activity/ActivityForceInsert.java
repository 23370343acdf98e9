package elritec.activity;

import androidx.annotation.NonNull;
import activity.plan.Activity;
import app.activity.sync.ForceInsertActivitiesDownloader;
import app.elritec.repository.ElriTecPagedRequest;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import java.util.List;

/**
 * Force insert path used when no timestamp is stored yet for this member; elriTec and
 * requester must both be set first.
 */
public class ActivityForceInsert extends ForceInsertActivitiesDownloader {
    public Member elriTec;
    public ElriTecPagedRequest requester;

    @Override
    public Single<List<Activity>> getActivities() {
        return requester.getActivities();
    }

    @Override
    @NonNull
    public Action1<Integer> createSubscriber(SingleSubscriber<? super Long> singleSubscriber) {
        // Reads elriTec without a null check, so an unset member throws here.
        return (new KeyedCacheTimestampTask(
            singleSubscriber,
            "Activities force inserted for user " + elriTec.gymId,
            elriTec.trainerId,
            MedicalInfoSyncType.ACTIVITY
        ));
    }

    @Override
    @NonNull
    public String getDescription() {
        return "Activities force inserted for user " + elriTec.gymId;
    }
}
