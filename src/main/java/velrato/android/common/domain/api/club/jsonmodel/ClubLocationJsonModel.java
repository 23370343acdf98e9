package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

/**
 * A club's position; latitude and longitude come as text and are parsed where they are used.
 */
@JsonObject
public class ClubLocationJsonModel implements JsonModel {

    @JsonField public String lat;
    @JsonField public String lng;
}
