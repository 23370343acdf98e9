package velrato.android.common.domain.api.clubmembercoaches.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * One link between a club member and a coach of the club.
 */
@JsonObject
public class ClubMemberCoachesJsonModel implements JsonModel {

    @JsonField(name = "member_id") public long memberId;
    @JsonField(name = "coach_member_id") public long coachMemberId;
    @JsonField(name = "club_id") public long clubId;
}
