package app.activity.preload;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import activity.definition.ActivityDefinitionMapper;
import app.account.data.CursorUtils;
import app.activity.db.read.ActivityInstructionsTable;
import app.activity.store.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.AppComponentImpl;

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.util.List;
import java.util.Set;

import kotlin.text.Regex;
import o1.r.k;
import o1.v.c.Intrinsics;

/**
 * Replaces the activity definition and instruction tables with the given definitions, one row per
 * definition plus one instruction row per instruction string.
 */
public final class ActivityPreloader extends IntTransactionOperation {
    public final List<ActivityDefinitionJsonModel> activityDefinitions;
    public ActivityDefinitionMapper activityDefinitionMapper;

    /**
     * The mapper is built here from a fresh app component rather than injected, so it is never
     * null after construction.
     */
    public ActivityPreloader(List<ActivityDefinitionJsonModel> jsonModels) {
        Intrinsics.e(jsonModels, "jsonModels");
        this.activityDefinitions = jsonModels;
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        this.activityDefinitionMapper = ((AppComponentImpl) builder.build()).createBribeRioMapper();
    }

    @Override
    public int computeResult() {
        // Both tables are emptied first, so after this runs only the passed definitions remain; an
        // empty list leaves both tables empty.
        SQLiteDatabase db = this.database;
        db.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, null, null);
        db.delete(ActivityColumns.TABLE_NAME, null, null);
        long currentTimeMillis = System.currentTimeMillis();
        // Each JSON model becomes a definition, written with its instruction rows the same way the
        // definition sync writes them (in this transaction, on the same database).
        new ActivityDefinitionInserter(activityDefinitionMapper.mapList(activityDefinitions)).computeResult();
        StringBuilder logMessage = CommonUtilsKt.newBuilderWithString("Preloader activity inserting activities time: ");
        logMessage.append(System.currentTimeMillis() - currentTimeMillis);
        logMessage.append("ms");
        CursorUtils.logBreadcrumb(logMessage.toString());
        // Returns the number of definitions given, not the number of rows actually inserted, so
        // failed inserts are still counted.
        return this.activityDefinitions.size();
    }
}
