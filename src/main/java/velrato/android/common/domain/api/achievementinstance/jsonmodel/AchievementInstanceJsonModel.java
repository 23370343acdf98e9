package velrato.android.common.domain.api.achievementinstance.jsonmodel;

import com.squareup.moshi.Json;

import app.account.data.mapping.JsonModel;

/**
 * The user's state of one achievement (GET user/current/achievements): its progress, unlocked
 * as a number (1 meaning unlocked) and the time it was achieved in seconds.
 */
public class AchievementInstanceJsonModel implements JsonModel {

    @Json(name = "ach_id") public long id;
    @Json(name = "progress") public int progress;
    @Json(name = "unlocked") public int unlocked;
    @Json(name = "time_achieved") public long timeAchieved;
}
