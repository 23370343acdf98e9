/*
 * Carries one club-membership record for JSON mapping. Every field is a boxed or reference type,
 * so a key that is missing or null in the input stays null instead of turning into 0 or false.
 */
package velrato.android.common.domain.api.user.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

@JsonObject
public class UserClubMemberJsonModel implements JsonModel {

    @JsonField
    public Long clubId;

    @JsonField
    public Long memberId;

    @Nullable
    @JsonField
    public String externalMemberId;

    @Nullable
    @JsonField
    public String ownMemberId;

    @Nullable
    @JsonField
    public Boolean memberPro;

    @JsonField
    public Long superClubId;

}
