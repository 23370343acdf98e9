/*
 * Turns achievement definitions from server JSON models or database cursor rows into
 * AchievementDefinition objects. mapList and mapJson both route each JSON model through
 * fromJsonModel, so those two paths convert alike. mapCursor reads one row by column name instead.
 */
package app.achievement.model.definition;

import android.database.Cursor;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import achievements.database.definition.AchievementDefinitionTable;

import kotlin.collections.CollectionsKt;
import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AchievementDefinitionMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {

    @Override
    public List mapList(List jsonModels) {
        // The initial capacity is the list's size, or 10 for a collection without a known size.
        ArrayList definitions = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        Iterator iterator = jsonModels.iterator();

        while (iterator.hasNext()) {
            // The cast throws a ClassCastException if the list holds any other type.
            AchievementDefinitionJsonModel jsonModel = (AchievementDefinitionJsonModel) iterator.next();
            definitions.add(fromJsonModel(jsonModel));
        }

        // Returns a new mutable copy that keeps the input order.
        return CollectionsKt.toMutableList(definitions);
    }

    @Override
    public Object mapJson(JsonModel o) {
        return fromJsonModel((AchievementDefinitionJsonModel) o);
    }

    @Override
    public AchievementDefinition mapCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws an IllegalArgumentException if the query did not select
        // this column.
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.achId));

        String name = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.name));

        String urlId = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.urlId));

        String thumb = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.thumb));

        boolean hidden = CursorUtils.getBoolean(cursor, AchievementDefinitionTable.hidden);

        int points = cursor.getInt(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.points));

        String group = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.type));

        String description = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.achievedMessage));

        // Unlike the JSON path, a NULL hint column stays null here.
        String hint = cursor.getString(cursor.getColumnIndexOrThrow(AchievementDefinitionTable.hint));
        return new AchievementDefinition(id, name, urlId, thumb, hidden, points, group, description, hint);
    }

    public AchievementDefinition fromJsonModel(AchievementDefinitionJsonModel jsonModel) {
        // A non-numeric id such as "12a" makes parseLong throw a NumberFormatException.
        long id = Long.parseLong(jsonModel.id);
        String name = jsonModel.name;
        String urlId = jsonModel.urlId;
        String thumb = jsonModel.thumb;
        // Only the value 1 means hidden, so 0 or 2 both give false.
        boolean hidden = jsonModel.hidden == 1;
        int points = jsonModel.points;
        String group = jsonModel.group;
        String achievedMessage = jsonModel.description;

        String hint;
        AchievementDefinition definition;
        // A missing hint becomes an empty string, so definitions built from JSON never carry a
        // null hint.
        if (jsonModel.hint != null) {
            hint = jsonModel.hint;
        } else {
            hint = "";
        }

        definition = new AchievementDefinition(id, name, urlId, thumb, hidden, points, group, achievedMessage, hint);
        return definition;
    }
}
