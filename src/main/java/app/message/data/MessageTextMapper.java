/*
 * Works as an Rx Func1 that pulls the message text out of a raw API response, giving an empty
 * string on any failure.
 */
package app.message.data;

import rx.functions.Func1;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageTextMapper<T, R> implements Func1<ResponseData, String> {
    public static final MessageTextMapper INSTANCE = new MessageTextMapper<>();

    @Override
    public final String call(ResponseData apiResponse) {
        // An unsuccessful response yields "" without any parsing.
        if (!apiResponse.isSuccess()) {
            return "";
        }
        try {
            JSONObject responseJson = new JSONObject(apiResponse.body);
            // Reads result[0].message, so {"result":[{"message":"hi"}]} gives "hi". An empty or
            // missing result array throws JSONException, which is logged before returning "".
            return responseJson.getJSONArray("result").getJSONObject(0).getString("message");
        } catch (JSONException e) {
            CursorUtils.logException(e);
            return "";
        }
    }
}
