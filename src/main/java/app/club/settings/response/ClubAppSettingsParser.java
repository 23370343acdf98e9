/*
 * Specializes the generic response parser for club app settings by fixing its two type arguments
 * and reporting the response class at runtime, which erasure would otherwise hide.
 */
package app.club.settings.response;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponse;

public class ClubAppSettingsParser extends
    ApiResponseParser<ClubAppSettingsApiResponse, ClubAppSettingsJsonModel>
{
    @Override
    public Class<ClubAppSettingsApiResponse> getApiResponseType()
    {
        return ClubAppSettingsApiResponse.class;
    }
}
