package velrato.android.common.domain.api.group.requestbody;

import com.squareup.moshi.Json;

/**
 * Body of PUT v0/group/{group_id}/join: join 1 joins the group, 0 leaves it.
 */
public class GroupJoinRequestBody {

    @Json(name = "join") public final int join;

    public GroupJoinRequestBody(int join) {
        this.join = join;
    }
}
