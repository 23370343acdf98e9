package velrato.android.common.domain.api.achievementdefinition.jsonmodel;

import com.squareup.moshi.Json;

import app.account.data.mapping.JsonModel;

/**
 * An achievement as the server defines it (GET achievement); hidden is a number, 1 meaning
 * hidden. The names are those of the local achievement_definition table.
 */
public class AchievementDefinitionJsonModel implements JsonModel {

    @Json(name = "ach_id") public String id;
    @Json(name = "name") public String name;
    @Json(name = "url_id") public String urlId;
    @Json(name = "thumb") public String thumb;
    @Json(name = "hidden") public int hidden;
    @Json(name = "points") public int points;
    @Json(name = "type") public String group;
    @Json(name = "achieved_message") public String description;
    @Json(name = "hint") public String hint;
}
