/*
 * Builds the GET path for one message by id and pins the request to API version V1.
 */
package app.message.request;

import java.util.Arrays;
import java.util.Locale;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

public final class MessageRequest extends GetRequest {

    public final int id;

    public MessageRequest(int id) {
        this.id = id;
    }

    @Override
    public String urlPath() {
        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(this.id);
        // Arrays.copyOf passes the one-element array as the varargs, so id 7 gives message/7.
        return String.format(locale, "message/%s", Arrays.copyOf(args, 1));
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        // Returns V1 instead of whatever version GetRequest would give by default.
        return ApiRequest.ApiVersion.V1;
    }
}
