package velrato.android.common.domain.api.challenge.requestbody;

import com.squareup.moshi.Json;

/**
 * Body of PUT v0/challenge/{challenge_id}/join: join 1 joins the challenge, 0 leaves it.
 */
public class ChallengeJoinRequestBody {

    @Json(name = "join") public final int join;

    public ChallengeJoinRequestBody(int join) {
        this.join = join;
    }
}
