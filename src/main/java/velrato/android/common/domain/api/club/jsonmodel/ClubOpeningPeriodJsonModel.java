package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * One opening period of a club: the day index and the start and end times as sent.
 */
@JsonObject
public class ClubOpeningPeriodJsonModel implements JsonModel {

    @JsonField public int day;
    @JsonField public String start;
    @JsonField public String end;
}
