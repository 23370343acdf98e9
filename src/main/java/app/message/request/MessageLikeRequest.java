/*
 * Builds a PUT request that sets or clears a like on a message, using the path message/{id}/like
 * and a JSON body.
 */
package app.message.request;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageLikeRequest extends PutJsonRequest {
    public final boolean like;
    public final int messageId;

    public MessageLikeRequest(int messageId, boolean like) {
        this.messageId = messageId;
        this.like = like;
    }

    @Override
    public String urlPath() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is, so id 42 gives
        // message/42/like.
        return String.format(Locale.ENGLISH, "message/%s/like", Integer.valueOf(this.messageId));
    }

    @Override
    public JSONObject createJsonBody() {
        JSONObject data = new JSONObject();
        try {
            // Sends the flag as the number 1 or 0 rather than as a JSON boolean.
            data.put("like", this.like ? 1 : 0);
        } catch (JSONException e) {
            // On failure the error is only logged, and the body is still returned, possibly
            // without the like key.
            CursorUtils.logException(e);
        }
        return data;
    }
}
