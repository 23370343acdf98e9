/*
 * Data holder for one entry handled by RentaTorJsonModel$$JsonObjectMapper, which reads and writes
 * its public fields directly.
 */
package velrato.android.common.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Under this naming policy a field such as detailTitle pairs with the JSON key detail_title.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class RentaTorJsonModel implements JsonModel {

    /**
     * Empty-string defaults hold only when the key is missing. A JSON null in the payload sets the
     * field to null, and serialize then leaves the key out.
     */
    @JsonField
    public String image = "";

    @JsonField
    public int order;

    @JsonField
    public String detailTitle = "";

    @JsonField
    public String detailSubtitle = "";

    @JsonField
    public String detailText = "";

    @JsonField
    public String detailImage = "";

    @JsonField
    public String appLink = "";

    @JsonField
    public String highlightedMsgText = "";

    @JsonField
    public String highlightedMsgAppLink = "";

    @JsonField
    public int updateId;

    /**
     * Has no initializer, so it stays null when the key is absent and is then left out on output.
     */
    @JsonField
    public String userAvatar;

    @JsonField
    public int userId;

    @JsonField
    public String userDisplayname;

    @JsonField
    public int timestamp;

    @JsonField
    public String message;

    @JsonField
    public int messageId;

    @JsonField
    public int commentCount;

    @JsonField
    public int likeCount;

    /**
     * Holds an int rather than a boolean; the mapper stores 1 for JSON true and 0 for false.
     */
    @JsonField
    public int userLiked;

    @JsonField
    public boolean commentsAllowed;

    /**
     * Starts as an empty list, so a payload without activity_previews leaves an empty list, while
     * a non-array value sets null.
     */
    @JsonField
    public List<ActivityPreview> activityPreviews = new ArrayList<>();

    @JsonField
    public String comment = "";

    @JsonField
    public int commentUserId = 0;

    @JsonField
    public String commentUserAvatar = "";

    @JsonField
    public String commentUserDisplayname = "";

    @JsonField
    public int commentTimestamp = 0;

    @JsonField
    public int imageWidth = 0;

    @JsonField
    public int imageHeight = 0;

    @JsonField
    public boolean postedByEmployee = false;

}
