/*
 * Describes a V1 GET request to the fixed path club/mine/mobile_app/settings, with no query
 * parameters.
 */
package app.club.settings.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

@SuppressWarnings("WeakerAccess")
public class ClubSettingsRequest extends GetRequest
{
    @Override
    public String urlPath()
    {
        // Parsing and rebuilding this constant through Uri changes nothing, so the returned string
        // equals the literal path.
        return Uri
            .parse("club/mine/mobile_app/settings")
            .buildUpon()
            .build()
            .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion()
    {
        return ApiRequest.ApiVersion.V1;
    }
}
