package velrato.android.common.domain.api.clubmembercredit.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * The credits a club member holds for one service of the club.
 */
@JsonObject
public class ClubMilaLinJsonModel implements JsonModel {

    @JsonField public long club_id;
    @JsonField public long member_id;
    @JsonField public int credit_amount;
    @JsonField public String service_type;
    @JsonField public boolean credit_unlimited;
    @JsonField public String service_name;
}
