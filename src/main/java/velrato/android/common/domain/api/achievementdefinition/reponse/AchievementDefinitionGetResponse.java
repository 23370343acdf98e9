package velrato.android.common.domain.api.achievementdefinition.reponse;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

import java.util.List;

/**
 * The answer to GET achievement: the definitions changed since sync_from, under "result".
 */
public class AchievementDefinitionGetResponse {

    @Json(name = "result") public List<AchievementDefinitionJsonModel> definitions;
}
