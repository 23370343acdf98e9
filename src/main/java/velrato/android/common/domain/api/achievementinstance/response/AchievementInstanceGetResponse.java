package velrato.android.common.domain.api.achievementinstance.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel;

import java.util.List;

/**
 * The answer to GET user/current/achievements: the user's achievement instances under "result".
 */
public class AchievementInstanceGetResponse {

    @Json(name = "result") public List<AchievementInstanceJsonModel> instances;
}
