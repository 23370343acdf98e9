package achievements.database.instance;

import app.achievement.database.instance.write.UpsertInstance;
import app.achievement.model.instance.AchievementInstance;
import app.database.query.QueryHelper;

import java.util.List;

import rx.Single;

/**
 * Stores the user's downloaded achievement instances in the achievement_instance table.
 */
public final class AchievementInstanceDataMapper extends QueryHelper {

    /**
     * Updates each stored instance of the same id or inserts it (UpsertInstance, one
     * transaction); the Single gives the number of rows written.
     */
    public Single<Integer> upsert(List<AchievementInstance> instances) {
        return new UpsertInstance(instances).asSingle();
    }
}
