package velrato.android.virtuagym.domain.model.challenge;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A challenge as the challenge API sends it; dates are in seconds, featured is a number (1 means
 * featured).
 */
@JsonObject
public class ChallengeJsonModel implements JsonModel {

    @JsonField(name = "challenge_id") public long challengeId;
    @JsonField(name = "club_id") public long clubId;
    @JsonField(name = "user_id") public long userId;
    @JsonField(name = "start") public long startDate;
    @JsonField(name = "type") public int type;
    @JsonField(name = "end") public long endDate;
    @JsonField(name = "goal") public long goal;
    @JsonField(name = "participant_count") public long participantCount;
    @JsonField(name = "progress") public long progress;
    @JsonField(name = "name") public String name;
    @JsonField(name = "description") public String description;
    @JsonField(name = "image_url") public String imageUrl;
    @JsonField(name = "thumbnail_url") public String thumbnailUrl;
    @JsonField(name = "goal_unit") public String goalUnit;
    @JsonField(name = "activity_name") public String activityName;
    @JsonField(name = "rules") public String rules;
    @JsonField(name = "privacy") public int privacy;
    @JsonField(name = "prize") public String prize;
    @JsonField(name = "group_name") public String groupName;
    @JsonField(name = "share_url") public String shareUrl;
    @JsonField(name = "featured") public int featured;
    /** 1 when the signed-in user takes part in the challenge. */
    @JsonField(name = "joined") public int joined;
    /** 1 when the challenge awards a badge. */
    @JsonField(name = "has_badge") public int hasBadge;
    /** 1 when leaving the challenge is confirmed before the challenge is shown again. */
    @JsonField(name = "requires_confirmation") public int requiresConfirmation;
    /** 1 when the detail shows the rankings in place of joining. */
    @JsonField(name = "has_rankings") public int hasRankings;
}
