/*
 * PUT request that sets or clears the current like on one update by sending like 1 or 0 in the
 * JSON body.
 */
package velrato.android.common.domain.update.request;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLikeRequest extends PutJsonRequest {

    public final int updateId;
    public final boolean liked;

    public UpdateLikeRequest(int updateId, boolean liked) {
        this.updateId = updateId;
        this.liked = liked;
    }

    @Override
    public String urlPath() {
        return String.format(Locale.ENGLISH, "update/%s/like", updateId);
    }

    @Override
    public JSONObject createJsonBody() {
        JSONObject body = new JSONObject();
        // A JSONException is only logged, and the body is returned as it stands.
        try {
            body.put("like", liked ? 1 : 0);
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }

        return body;
    }
}
