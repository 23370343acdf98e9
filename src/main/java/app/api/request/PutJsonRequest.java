/*
 * The body is built anew from createJsonBody on each prepareHeaders call, so it reflects the
 * subclass's current fields.
 */
package app.api.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Sends the subclass's JSON body with PUT.
 */
public abstract class PutJsonRequest extends ApiRequest {

    public abstract JSONObject createJsonBody();

    @Override
    public void prepareHeaders() {
        // createJsonBody must not return null, since toString is called on it; the text is sent as
        // UTF-8 JSON.
        put(RequestBody.create(MediaType.get("application/json; charset=utf-8"), createJsonBody().toString()));
    }
}
