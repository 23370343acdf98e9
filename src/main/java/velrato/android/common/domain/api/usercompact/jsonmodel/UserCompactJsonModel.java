/*
 * Data holder for one user's id, online flag, display name and avatar, filled and written through
 * its public fields by its LoganSquare mapper.
 */
package velrato.android.common.domain.api.usercompact.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class UserCompactJsonModel implements JsonModel {

    @JsonField
    public int userId;
    @JsonField
    public boolean online;
    @JsonField
    public String displayName;
    @JsonField
    public String avatar;

}
