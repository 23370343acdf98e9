/*
 * Holds a response whose "result" key carries one ClubV0JsonModel. It presents that single model
 * to BaseApiResponse as a list.
 */
package velrato.android.common.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ClubSingleV0ApiResponse extends BaseApiResponse<ClubV0JsonModel> {

    @JsonField
    public ClubV0JsonModel result;

    @Override
    public List<ClubV0JsonModel> getResults() {
        // A new list is built on every call: empty when result is null, otherwise holding one
        // item. Unlike the list-based responses, this never returns null, and changing the
        // returned list leaves result untouched.
        List<ClubV0JsonModel> results = new ArrayList<>();
        if (result != null) {
            results.add(result);
        }
        return results;
    }
}
