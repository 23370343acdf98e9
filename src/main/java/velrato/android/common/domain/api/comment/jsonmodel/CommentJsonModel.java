/*
 * Plain data holder for one comment. LoganSquare's mapper fills and reads these public fields
 * under snake_case keys such as comment_id and user_displayname.
 */
package velrato.android.common.domain.api.comment.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * Json body/response model of a comment.
 */
@JsonObject
public class CommentJsonModel implements JsonModel {

    @JsonField
    public long commentId;

    @JsonField
    public String comment;

    @JsonField
    public int userId;

    @JsonField
    public String userDisplayName;

    @JsonField
    public String userAvatar;

    @JsonField
    public int timestamp;

    @JsonField
    public int nrLikes;

    /**
     * Holds a number rather than a flag; the mapper reads and writes it with int calls.
     */
    @JsonField
    public int userLiked;

    @JsonField
    public boolean postedByEmployee;
}
