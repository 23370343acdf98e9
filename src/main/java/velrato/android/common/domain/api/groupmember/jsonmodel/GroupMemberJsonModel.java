package velrato.android.common.domain.api.groupmember.jsonmodel;

import com.squareup.moshi.Json;

/**
 * A member of a group as the server sends it: the user's id and avatar.
 */
public class GroupMemberJsonModel {

    @Json(name = "user_id") public int userId;
    @Json(name = "avatar") public String avatarUrl;
}
