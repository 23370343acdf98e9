/*
 * A base for mappers that declares the cursor-to-entity and JSON-to-entity contracts and adds a
 * helper that joins id lists.
 */
package app.core.util;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.account.data.mapping.JsonModel;

import java.util.List;

public abstract class MapperBase {

    public interface CursorMapper<Entity> {

        Entity mapCursor(Cursor cursor);
    }

    public interface ListMapper<JsonModelType extends JsonModel, Entity> {

        Entity mapJson(JsonModelType jsonModel);

        List<Entity> mapList(List<JsonModelType> items);
    }

    @Nullable
    public String joinIds(List ids) {
        // Returns null for a null or empty list; otherwise it joins with commas, so [3, 7] gives
        // "3,7".
        return ids != null && !ids.isEmpty() ? TextUtils.join(",", ids) : null;
    }
}
