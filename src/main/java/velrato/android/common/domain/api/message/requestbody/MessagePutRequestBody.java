package velrato.android.common.domain.api.message.requestbody;

import com.squareup.moshi.Json;

/**
 * Body of a new post to a user's or a group's wall: who it is for and its text.
 */
public class MessagePutRequestBody {

    @Json(name = "recipient_id") public final String recipientId;
    @Json(name = "message") public final String message;

    public MessagePutRequestBody(String recipientId, String message) {
        this.recipientId = recipientId;
        this.message = message;
    }
}
