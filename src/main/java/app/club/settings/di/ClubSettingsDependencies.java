/*
 * Extends the API service with two public fields, left unset here: a parser for club app settings
 * responses and a mapper for the parsed result.
 */
package app.club.settings.di;

import app.api.client.ApiService;
import app.club.settings.response.ClubAppSettingsParser;
import club.velverex.model.ClubAppSettingsMapper;

public class ClubSettingsDependencies extends ApiService {
    public ClubAppSettingsParser apiResponseParser;

    public ClubAppSettingsMapper mapper;
}
