/*
 * Response type for comment requests whose comment list comes from the JSON key "result";
 * getResults hands back the stored list itself, which is null when that key was missing or not an
 * array.
 */
package velrato.android.common.domain.api.comment.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel;

import java.util.List;

@JsonObject
public class CommentApiResponse extends BaseApiResponse<CommentJsonModel> {

    @JsonField
    public List<CommentJsonModel> results;

    @Override
    public List<CommentJsonModel> getResults() {
        return results;
    }
}
