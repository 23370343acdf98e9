/*
 * Describes a PUT to user/{id}/follow whose JSON body carries the follow flag as the number 1 or 0
 * instead of a JSON boolean.
 */
package app.user.social;

import app.account.data.CursorUtils;
import app.api.request.PutJsonRequest;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowUserRequest extends PutJsonRequest
{
    public final int userId;
    public final boolean follow;

    public FollowUserRequest(int userId, boolean follow)
    {
        this.userId = userId;
        this.follow = follow;
    }

    @Override
    public String urlPath()
    {
        return String.format(Locale.ENGLISH, "user/%s/follow", userId);
    }

    @Override
    public JSONObject createJsonBody()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // True maps to 1 and false to 0; if the put fails, the error is logged and an empty
            // object is still returned.
            jsonObject.put("follow", follow ? 1 : 0);
        }
        catch (JSONException e)
        {
            CursorUtils.logException(e);
        }
        return jsonObject;
    }
}
