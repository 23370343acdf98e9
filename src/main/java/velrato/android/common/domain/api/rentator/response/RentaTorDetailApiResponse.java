/*
 * Holds a single-item response and adapts it to BaseApiResponse's list view. getResults always
 * returns a one-element list, so a missing result gives a list holding just null rather than an
 * empty list.
 */
package velrato.android.common.domain.api.rentator.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class RentaTorDetailApiResponse extends BaseApiResponse<RentaTorJsonModel> {

    @JsonField
    public RentaTorJsonModel result;

    @Override
    public List<RentaTorJsonModel> getResults() {
        return Collections.singletonList(result);
    }

}
