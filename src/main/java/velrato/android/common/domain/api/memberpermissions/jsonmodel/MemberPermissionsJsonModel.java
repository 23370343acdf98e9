/*
 * Holds the permission strings of a member, read from and written to the member_permissions key by
 * its mapper.
 */
package velrato.android.common.domain.api.memberpermissions.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

@JsonObject
public class MemberPermissionsJsonModel implements JsonModel {
    @JsonField
    public List<String> memberPermissions;
}
