/*
 * Holds a coach membership: max_clients is an int that defaults to 0, and type is a string that
 * may be null.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class CoachMembershipJsonModel implements JsonModel {
    @JsonField
    public int max_clients;

    @Nullable
    @JsonField
    public String type;

}
