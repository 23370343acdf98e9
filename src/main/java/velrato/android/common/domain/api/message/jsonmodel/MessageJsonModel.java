package velrato.android.common.domain.api.message.jsonmodel;

import com.squareup.moshi.Json;

import app.account.data.mapping.JsonModel;

/**
 * A post on a group's or user's wall as the message API sends it; liked is a number (1 when the
 * user likes it), timestamp is in seconds.
 */
public class MessageJsonModel implements JsonModel {

    @Json(name = "message_id") public int id;
    @Json(name = "user_id") public int userId;
    @Json(name = "likes") public int likesCount;
    @Json(name = "avatar") public String avatarImage;
    @Json(name = "display_name") public String displayName;
    @Json(name = "timestamp") public int timestamp;
    @Json(name = "group_id") public int groupId;
    @Json(name = "liked") public int liked;
    @Json(name = "pinned") public boolean pinned;
    @Json(name = "text") public String text;
    @Json(name = "image") public String image;
    @Json(name = "comments") public int commentsCount;
    @Json(name = "role") public int role;
}
