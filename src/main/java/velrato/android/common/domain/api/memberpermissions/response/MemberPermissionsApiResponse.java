/*
 * Response whose payload is a single MemberPermissionsJsonModel under the "result" key, exposed as
 * a list to callers of the base type.
 */
package velrato.android.common.domain.api.memberpermissions.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class MemberPermissionsApiResponse extends BaseApiResponse<MemberPermissionsJsonModel> {

    /**
     * Wraps the one result in a new list: one element when it is set, and an empty list when the
     * key was absent or null.
     */
    @Override
    public List<MemberPermissionsJsonModel> getResults() {
        List<MemberPermissionsJsonModel> result = new ArrayList<>();
        if (this.result != null) {
            result.add(this.result);
        }
        return result;
    }

    @JsonField
    public MemberPermissionsJsonModel result;

}
