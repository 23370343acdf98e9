package velrato.android.common.domain.api.clubgoal;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A goal that a club offers its members, with its technical value and its order in the list.
 */
@JsonObject
public class ClubGoalJsonModel implements JsonModel {

    @JsonField public long goal_id;
    @JsonField public String name;
    @JsonField public String technical_value;
    @JsonField public boolean enabled;
    @JsonField public long ord;
}
