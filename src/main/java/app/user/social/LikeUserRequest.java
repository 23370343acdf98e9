/*
 * Describes a PUT to user/{id}/like whose JSON body carries the like flag as the number 1 or 0
 * instead of a JSON boolean.
 */
package app.user.social;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeUserRequest extends PutJsonRequest
{
    public final int userId;
    public final boolean like;

    public LikeUserRequest(int userId, boolean like)
    {
        this.userId = userId;
        this.like = like;
    }

    @Override
    public String urlPath()
    {
        return String.format(Locale.ENGLISH, "user/%s/like", userId);
    }

    @Override
    public JSONObject createJsonBody()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // True maps to 1 and false to 0; if the put fails, the error is logged and an empty
            // object is returned.
            jsonObject.put("like", like ? 1 : 0);
        }
        catch (JSONException e)
        {
            CursorUtils.logException(e);
        }
        return jsonObject;
    }
}
