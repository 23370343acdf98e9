/*
 * Holds one entry of a ranking. The naming policy turns each field into its snake_case JSON key,
 * such as difSinceStart to "dif_since_start". difSinceStart and unit stay as text, not numbers.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class RankedUser {

    @JsonField
    public int ranking;
    @JsonField
    public int userId;
    @JsonField
    public String userAvatar;
    @JsonField
    public String userDisplayname;
    @JsonField
    public String unit;
    @JsonField
    public String difSinceStart;
    @JsonField
    public boolean inProgress;
}
