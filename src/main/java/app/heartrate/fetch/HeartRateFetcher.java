/*
 * Fetches one activity's heart-rate session as an rx Single: the remote id becomes a HeartRateUrl,
 * the inherited executeApiRequest runs it, ApiResponseMapper with apiResponseParser turns the
 * reply into a list of models, and heartRateJsonParser turns the first model's value string into
 * HeartRateValue items. requestStartTime is shared between fetchHeartRateSession and the mapping
 * callback so two breadcrumbs can log request time and parsing time. apiResponseParser must be set
 * before the call or it throws at once, while a missing heartRateJsonParser is thrown inside the
 * try and ends as a logged exception and a null session.
 */
package app.heartrate.fetch;

import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSession;
import activity.heartrate.HeartRateValue;

import app.heartrate.response.HeartRateResponseParser;
import activity.heartrate.url.HeartRateUrl;

import app.account.data.CursorUtils;
import app.api.client.ApiService;
import app.api.ApiResponseMapper;
import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.functions.Func1;

public class HeartRateFetcher extends ApiService {

    public HeartRateJsonParser heartRateJsonParser;

    public HeartRateResponseParser apiResponseParser;

    public long requestStartTime;

    public HeartRateUrl buildRequest(Long id) {

        Intrinsics.checkNotNull(id);
        return new HeartRateUrl(id);
    }
    
    public Single<HeartRateSession> fetchHeartRateSession(final long localId, final long activityRemoteId) {

        // Starts the timer here, so the first breadcrumb covers the request and the response
        // mapping together.
        requestStartTime = System.currentTimeMillis();

        final Single request = executeApiRequest(buildRequest(activityRemoteId));

        if (apiResponseParser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }

        // The raw response is first mapped to a list of models, and only the first element's
        // heartRateValues string is used.
        Single<HeartRateSession> observable = request.map(new ApiResponseMapper<>(apiResponseParser)).map(new Func1<List<ActivityHeartRateJsonModel>, HeartRateSession>() {
            @Override
            public HeartRateSession call(List<ActivityHeartRateJsonModel> activityHeartRateJsonModels) {
                // A null or empty model list yields a null session instead of an error.
                if (activityHeartRateJsonModels != null && !activityHeartRateJsonModels.isEmpty()) {
                    String json = activityHeartRateJsonModels.get(0).heartRateValues;

                    try

                    {



                        CursorUtils.logBreadcrumb("Request : time elasped : " + (System.currentTimeMillis() - requestStartTime  ) + "ms");

                        // Resets the shared timer so the next breadcrumb measures parsing alone.
                        requestStartTime = System.currentTimeMillis();

                        if (heartRateJsonParser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("heartRateJsonParser");
                            throw null;
                        }

                        List<HeartRateValue> heartRateValues = heartRateJsonParser.parse(json);

                        CursorUtils.logBreadcrumb("Parsing Mapping : time elasped : " + (System.currentTimeMillis() - requestStartTime  ) + "ms");

                        return new HeartRateSession(null, localId, activityRemoteId, heartRateValues, false);
                    }
                    catch(Exception e)
                    {
                        CursorUtils.logException(e);
                        // Any exception in this block, including the uninitialized-parser one
                        // above, is logged and emitted as a null session rather than as an error.
                        return null;
                    }

                }else{
                    return null;
                }
            }
        });
        return observable;
    }


}
