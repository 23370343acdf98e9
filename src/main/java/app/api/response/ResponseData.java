package app.api.response;

import app.network.request.ApiResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An API answer as received: its status, the raw body, and the request it answers.
 */
public class ResponseData extends ApiResult {

    private static final Pattern VERSION_SEGMENT = Pattern.compile("/(v\\d+)(?=/|$|\\?)");

    public String body;
    public String requestMethod;
    public String requestUrl;
    /** The API versions named in the request URL's path ("v0", "v1"). */
    public List<String> versions = new ArrayList<>();

    public ResponseData(int statusCode, String statusMessage, String body, String requestMethod, String requestUrl) {
        super(statusCode, statusMessage, null, null, null);
        this.body = body;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        if (requestUrl != null) {
            Matcher matcher = VERSION_SEGMENT.matcher(requestUrl);
            while (matcher.find()) {
                versions.add(matcher.group(1));
            }
        }
    }

    /**
     * An error result; a failed response's body is kept (the auth mapper reads it).
     */
    public ResponseData(ApiResult error) {
        super(error.statusCode, error.statusMessage, error.code, error.title, error.detail);
        if (error instanceof ResponseData) {
            body = ((ResponseData) error).body;
        }
    }

    /**
     * Reads the status the API puts in the JSON envelope ("statusCode", "statusMessage") and the
     * error details under "error" ("code", "title", "detail") into this result. A body that is not
     * a JSON object leaves the result as it is.
     */
    public void parseError() {
        if (body == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("statusCode")) {
                statusCode = json.optInt("statusCode", statusCode);
            }
            if (json.has("statusMessage")) {
                statusMessage = json.optString("statusMessage", statusMessage);
            }
            JSONObject error = json.optJSONObject("error");
            if (error != null) {
                code = error.optString("code", code);
                title = error.optString("title", title);
                detail = error.optString("detail", detail);
            }
        } catch (org.json.JSONException e) {
            // not a JSON object: nothing to read
        }
    }

    /**
     * True when the (parsed) status is one that ends the session: the account's credentials or
     * access are refused.
     */
    public boolean isAccountError() {
        return isAuthError();
    }
}
