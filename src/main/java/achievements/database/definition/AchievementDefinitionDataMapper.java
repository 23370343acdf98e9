package achievements.database.definition;

import app.database.query.QueryHelper;
import app.core.feature.achievement.data.database.definition.write.AchievementDefinitionInserter;
import app.achievement.model.definition.AchievementDefinition;

import java.util.List;

import rx.Single;

/**
 * Query helper for the achievement definition table; upsert stores downloaded definitions.
 */
public final class AchievementDefinitionDataMapper extends QueryHelper {

    /**
     * Replaces each stored definition of the same ach_id or inserts it (AchievementDefinitionInserter,
     * one transaction); the Single gives the number of rows written.
     */
    public Single<Integer> upsert(List<AchievementDefinition> definitions) {
        return new AchievementDefinitionInserter(definitions).asSingle();
    }
}
