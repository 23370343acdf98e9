package app.elritec.repository;

import androidx.annotation.NonNull;

import activity.heartrate.url.HeartRateUrl;
import app.elritec.mapper.Member;
import app.elritec.request.ElriTecRequest;
import app.heartrate.fetch.HeartRateFetcher;

/**
 * Supplies heart rate requests that act on behalf of elriTec, which must be set before
 * buildRequest runs.
 */
public class ElriTecRequestFactory extends HeartRateFetcher {
    public Member elriTec;

    @Override
    public
    @NonNull
    HeartRateUrl buildRequest(Long activityId) {
        return new ElriTecRequest(activityId, elriTec);
    }
}
