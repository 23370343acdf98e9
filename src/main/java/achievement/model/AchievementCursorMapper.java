/*
 * Builds an Achievement from one cursor row that holds both instance and definition columns, by
 * running both mappers over the same row.
 */
package achievement.model;

import android.database.Cursor;

import app.core.util.MapperBase;
import app.achievement.model.definition.AchievementDefinition;
import app.achievement.model.definition.AchievementDefinitionMapper;
import app.achievement.model.instance.AchievementInstance;
import app.achievement.model.instance.AchievementInstanceMapper;

public final class AchievementCursorMapper extends MapperBase implements MapperBase.CursorMapper {

    /**
     * Neither mapper is set here, so both must be assigned before mapCursor runs, or it throws a
     * NullPointerException.
     */
    public AchievementInstanceMapper instanceMapper;
    public AchievementDefinitionMapper definitionMapper;

    @Override
    public Object mapCursor(Cursor cursor) {
        AchievementInstance instance = instanceMapper.mapCursor(cursor);
        AchievementDefinition definition = definitionMapper.mapCursor(cursor);

        return new Achievement(instance, definition);
    }
}
