/*
 * Data holder for one group as exchanged with the server, filled and written by its mapper under
 * snake_case keys such as group_id, descr and nr_members.
 */
package velrato.android.common.domain.api.group.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class GroupJsonModel implements JsonModel {
    @JsonField
    public int groupId;

    @JsonField
    public String name;

    @Nullable
    @JsonField
    public String description;

    @JsonField
    public String language;

    @JsonField
    public boolean joinable;

    /**
     * Read and written as an integer, unlike the boolean allowedToPost.
     */
    @JsonField
    public int allowedToComment;

    @JsonField
    public boolean allowedToPost;

    @JsonField
    public int memberCount;

    @JsonField
    public boolean pendingInvitation;

    @JsonField
    public String headerImage;

    @JsonField
    public String avatar;

    @JsonField
    public String clubId;

    @JsonField
    public boolean joined;
}
