package velrato.android.common.domain.api.challenge.response;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to GET challenge/{id}/ranking: the ranked participants under "result", with the
 * same keys as a stored RankedUser.
 */
public class ChallengeRankingListGetResponse {

    @Json(name = "result") public List<Ranking> rankings = new ArrayList<>();

    /** One participant's place: rank, user, progress value since the start and its unit. */
    public static class Ranking {
        @Json(name = "ranking") public long rank;
        @Json(name = "user_id") public long userId;
        @Json(name = "user_avatar") public String imageId;
        @Json(name = "user_displayname") public String username;
        @Json(name = "dif_since_start") public String value;
        @Json(name = "unit") public String unit;
    }
}
