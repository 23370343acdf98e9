/*
 * Chooses where the graph entries for one activity come from once the local session query has
 * finished. A session found in the database is converted directly. Otherwise the session is
 * fetched remotely, through the selected member when the user profile has coaching features and
 * through HeartRateFetcher when it does not, then saved by SessionGraphMapper before conversion.
 * The local and remote ids of the ActivityInfo2 given to the constructor identify the session in
 * both remote paths.
 */
package app.heartrate.model;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import activity.calories.ActivityInfo2;
import activity.heartrate.HeartRateSession;
import activity.heartrate.HeartRateValue;
import app.elritec.mapper.Member;
import app.elritec.repository.ElriTecRequestFactory;
import app.account.data.CursorUtils;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.List;

/**
 * Tries to load session from database, and makes an api call when not found.
 */
public class HeartRateSessionLoader implements Func1<HeartRateSession, Single<List<TimestampedValue>>> {
    public final HeartRateModel model;
    public final ActivityInfo2 activityInfo;

    public HeartRateSessionLoader(HeartRateModel model, ActivityInfo2 activityInfo) {
        this.model = model;
        this.activityInfo = activityInfo;
    }

    /**
     * Fetches session for a user of a trainer.
     */
    public Single<List<TimestampedValue>> fetchSessionFromServer(ActivityInfo2 activityInfo, Member elriTec) {
        ElriTecRequestFactory requestFactory = model.activityInfoSource;
        // Writes the member onto the model's shared request factory before the request is built,
        // so the fetch below is made for that member.
        requestFactory.elriTec = elriTec;
        return requestFactory.fetchHeartRateSession(activityInfo.activity.localId, activityInfo.activity.remoteId).flatMap(model.new SessionGraphMapper(null));
    }

    @Override
    public Single<List<TimestampedValue>> call(HeartRateSession heartRateSession) {
        Single<List<TimestampedValue>> result;

        if (heartRateSession != null) {
            CursorUtils.logBreadcrumb("Got heart rate session from db");
            List<HeartRateValue> heartRateValues = heartRateSession.heartRateValues;
            result = ScalarSynchronousSingle.create(heartRateValues)
                    .map(model.new CachedSessionMapper(null));
        } else {
            CursorUtils.logBreadcrumb("Got heart rate session from api");
            if (model.timeProvider.hasCoachingFeatures()) {
                // flatMap chains the fetch after the member lookup, so a failed lookup fails the
                // whole result.
                result = model.sessionRepository.findSelectedElriTec()
                        .flatMap((Func1<Member, Single<List<TimestampedValue>>>) (Member elriTec) -> fetchSessionFromServer(activityInfo, elriTec));
            } else {
                result = model.sessionService.fetchHeartRateSession(activityInfo.activity.localId, activityInfo.activity.remoteId)
                        .flatMap(model.new SessionGraphMapper(null));
            }
        }
        return result;
    }
}
