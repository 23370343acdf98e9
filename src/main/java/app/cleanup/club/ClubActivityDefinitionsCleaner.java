/*
 * Deletes the activity definitions that belong to a club. It selects rows of the activity table
 * whose club id is set, feeds that list to a deleter through ClubDefinitionsDeleteMapper, and
 * reports to a ClearPreloadAction tagged ACTIVITY_DEFINITION_CLUB. The mapper reads
 * activityDefinitionDataMapper back from this object, so both fields must be injected before call.
 */
package app.cleanup.club;

import app.activity.store.ActivityColumns;
import app.activity.store.ActivityDefinitionQuery;
import app.activity.store.ActivityDefinitionWriter;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.Single;
import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

public final class ClubActivityDefinitionsCleaner extends SyncTask {
    public ActivityDefinitionQuery activityDefinitionRepository;
    public ActivityDefinitionWriter activityDefinitionDataMapper;

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        final ClearPreloadAction clearPreloadAction = new ClearPreloadAction(singleSubscriber, "clean club activity definitions", SyncType.ACTIVITY_DEFINITION_CLUB);
        ActivityDefinitionQuery activityDefinitionQuery = this.activityDefinitionRepository;
        // Without the query repository nothing is selected, and the method throws a
        // NullPointerException instead.
        if (activityDefinitionQuery != null) {
            SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
            String[] strArr = new String[1];
            strArr[0] = ActivityColumns.TABLE_NAME;
            createDefaultBuilder.appendColumns("FROM", strArr);
            createDefaultBuilder.appendCondition("WHERE", ActivityColumns.CLUB_ID);
            Intrinsics.d(createDefaultBuilder, "SqlQueryBuilder()\n      …          .where(CLUB_ID)");
            // Applied after the CLUB_ID condition, so that condition becomes a non-null test and
            // rows with no club stay out of the deletion.
            createDefaultBuilder.whereNotNull();
            SqlBuilder.BuiltQuery build = createDefaultBuilder.build();
            Intrinsics.d(build, "query");
            // The selected list goes to the mapper, and its Single replaces the selection, so the
            // action receives the deleter's result.
            Single deletion = activityDefinitionQuery.select(build).flatMap(new ClubDefinitionsDeleteMapper(this));
            Intrinsics.d(deletion, "activityDefinitionReposi…nDataMapper.delete(it) })");
            CommonUtilsKt.subscribeWithDefaults(deletion, clearPreloadAction);
            return;
        }
        Intrinsics.m("activityDefinitionRepository");
        throw null;
    }
}
