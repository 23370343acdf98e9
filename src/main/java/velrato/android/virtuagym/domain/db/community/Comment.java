/*
 * Holds one comment and its author. The snake_case naming policy maps each camelCase field to the
 * JSON key the mapper matches, for example commentId to "comment_id". timestamp is a plain int.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class Comment {

    @JsonField
    public int commentId;
    @JsonField
    public int userId;
    @JsonField
    public int timestamp;
    @JsonField
    public String userAvatar;
    @JsonField
    public String userDisplayname;
    @JsonField
    public String comment;
}
