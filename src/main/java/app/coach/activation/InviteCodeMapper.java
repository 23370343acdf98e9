/*
 * Maps an API result to its invite code. It parses the result's code string as JSON and returns
 * the invite_code string nested under result. A shared INSTANCE is exposed for reuse.
 */
package app.coach.activation;

import app.api.response.ResponseData;
import app.network.request.ApiResult;
import org.json.JSONObject;

public final class InviteCodeMapper<T, R> implements rx.functions.Func1 {
    public static final InviteCodeMapper INSTANCE = new InviteCodeMapper();

    @Override
    public Object call(Object obj) {
        try {
            ApiResult result = (ResponseData) obj;
            String str = result != null ? result.code : null;
            // For a code of {"result":{"invite_code":"X"}} this returns "X". A missing key or
            // invalid JSON throws a JSONException, which sneakyThrow rethrows unchanged.
            return new JSONObject(str).getJSONObject("result").getString("invite_code");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
