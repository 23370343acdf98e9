/*
 * Describes a V1 PUT to user/settings whose body is a prepared settings JSON object, with the
 * request scoped to a club when a club id is given.
 */
package app.user.settings.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PutJsonRequest;
import app.user.settings.json.UserSettingsJson;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class UserSettingsJsonRequest extends PutJsonRequest
{
    public UserSettingsJson settings;
    public long clubId;

    public UserSettingsJsonRequest(UserSettingsJson userSettingsJson, long clubId)
    {
        this.settings = userSettingsJson;
        this.clubId = clubId;
    }

    @Override
    public String urlPath()
    {
        Uri.Builder uriBuilder = Uri
            .parse("user/settings")
            .buildUpon();

        // Only a positive club id is sent; 0 or a negative id omits club_id, while 42 gives
        // user/settings?club_id=42.
        if (clubId > 0)
        {
            uriBuilder.appendQueryParameter("club_id", clubId + "");
        }

        return uriBuilder
            .build()
            .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion()
    {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody()
    {
        // The stored object is returned itself, so edits made to it before the body is built
        // change what is sent.
        return settings;
    }
}
