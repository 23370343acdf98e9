package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A service that a club offers: its id, display text and icon name.
 */
@JsonObject
public class ClubServiceJsonModel implements JsonModel {

    @JsonField public String service_id;
    @JsonField public String text;
    @JsonField public String icon;
}
