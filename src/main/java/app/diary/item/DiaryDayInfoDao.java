/*
 * Builds and runs SQLite queries over the activity table for the diary and returns the results as
 * rx Singles. getDayInfoList joins each activity to its plan instance, plan definition and
 * activity definition, then groups rows by local day and plan instance. It hands the cursor to
 * DiaryDayInfoListMapper, which maps each row through the mapper field, and QueryTimeLogger then
 * logs the elapsed time. getActivityIdsByBribeRio runs a smaller grouped query and collects
 * timestamps per local plan instance id with BribeRioActivityMapper. Both read the active user
 * from userDetails, which, like mapper, must be assigned before use.
 */
package app.diary.item;

import activity.db.ActivityColumns;
import android.database.Cursor;
import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.database.operation.BuiltQueryOperation;
import app.database.query.SqlBuilder;
import app.profile.model2.Gender;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiaryDayInfoDao {
    /**
     * Assigned from outside. DiaryDayInfoListMapper reads it through getMapper when the query
     * emits, not when getDayInfoList is called.
     */
    public DiaryDayInfoMapper mapper;
    /**
     * Supplies the gender that picks the thumbnail column and the active user id that filters
     * rows; if it is unset, both query methods throw.
     */
    public UserProfileManager userDetails;

    public final rx.Single<List<DiaryDayInfo>> getDayInfoList(Timestamp startTimeStamp, Timestamp endTimestamp) {
        Intrinsics.e(startTimeStamp, "startTimeStamp");
        Intrinsics.e(endTimestamp, "endTimestamp");
        // Taken before the query is built, so the logged time covers building, any wait before
        // subscription, the query itself and row mapping.
        long currentTimeMillis = System.currentTimeMillis();
        // Widens the range to whole days, both ends inclusive: a start at 10:00 on one day and an
        // end at 09:00 on a later day cover midnight of the first day through the end of the last.
        long startMillis = startTimeStamp.getStartOfDay().getMillis();
        long endMillis = endTimestamp.getEndOfDay().getMillis();
        // Left joins keep activities that have no plan. A plan instance matches by either its
        // local or its remote id, and a plan definition likewise. The fragments are joined with an
        // empty separator, which is why each one starts with a space.
        String joins = CollectionsKt.joinToString(ArraysKt.asList(new String[]{" left join plan_instance as pi on", " (", " actinst.planinst_local_id = pi._id", " or", " actinst.planinstid = pi.plan_inst_id", " )", " left join plan as pd on", " (", " pi.local_plan_definition_id = pd._id", " or", " pi.remote_plan_definition_id = pd.planid", " )", " left join activitydef as actdef on", " (", " actinst.actdefid = actdef.actdefid", " ) "}), "", "", "", -1, "...", null);
        SqlBuilder sqlBuilder = new SqlBuilder();
        // The alias after each AS is the column name DiaryDayInfoMapper looks up, so renaming an
        // alias needs the same change there.
        String[] columns = new String[19];
        // The timestamp is in milliseconds, so it is divided by 1000 before SQLite reads it as
        // unix seconds; DATE gives a local day such as '2021-03-04'.
        columns[0] = new StringBuilder("DATE(").append(prefixWithTable(ActivityColumns.TIMESTAMP)).append("/1000, 'unixepoch', 'localtime') AS day").toString();
        if (ActivityColumns.Companion != null) {
            // This is a bare column in an aggregate query, so SQLite takes it from one row of the
            // group; the mapper cuts it to the start of the day.
            columns[1] = "actinst.timestamp";
            StringBuilder sb = new StringBuilder();
            sb.append("count(");
            // Passing '1 else null' makes the shared case expression count only the rows that
            // qualify as single activities, since count skips nulls.
            sb.append(singleActivityCase("1 else null"));
            sb.append(") as amount_of_single_activities");
            columns[2] = sb.toString();
            // The same three-way external/steps condition appears here, in the external count and
            // in singleActivityCase, so the three must change together.
            columns[3] = "count(" + "case when " + prefixWithTable(ActivityColumns.DONE) + " AND  (" + " (external_origin IS NULL)" + " OR " + " (external_origin IS NOT NULL AND steps IS NULL)" + " OR " + " (external_origin IS NOT NULL AND steps IS NOT NULL AND actinst.actdefid != 517 AND actinst.actdefid != 161)" + " )" + " then 1 else null end" + ") as amount_of_done_activities";
            columns[4] = "count(" + "case when (external_origin IS NOT NULL AND steps IS NULL) OR  (external_origin IS NOT NULL AND steps IS NOT NULL AND actinst.actdefid != 517 AND actinst.actdefid != 161) then 1 else null end" + ") as amount_of_external_activities";
            UserProfileManager profileForThumbs = this.userDetails;
            if (profileForThumbs == null) {
                Intrinsics.m("userDetails");
                throw null;
            }
            // group_concat skips the null that the case expression gives for non-qualifying rows
            // and joins the rest with commas, which the mapper splits again. A female profile
            // reads the female thumbnail column.
            columns[5] = "group_concat(" + singleActivityCase(profileForThumbs.getGender() == app.core.util.Gender.FEMALE ? "actdef.thumbnail_female" : "actdef.thumbnail") + ')' + " as single_activities_thumbs";
            columns[6] = "group_concat(" + singleActivityCase("actdef.name") + ')' + " as activity_name";
            // Every row of a group shares one pi._id, so this is the group size or 0.
            columns[7] = "count(case when pi._id IS NOT NULL then 1 else null end) as amount_of_activities_in_plan";
            // Each step sum matches external_origin case-insensitively through LOWER; a group with
            // no matching row sums to NULL.
            columns[8] = "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'neo_health_one' then steps else null end) as neo_health_one_steps";
            columns[9] = "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'neo_health_go' then steps else null end) as neo_health_go_steps";
            columns[10] = "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'google_fit' then steps else null end) as google_fit_steps";
            columns[11] = "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'healthkit' then steps else null end) as apple_health_kit_steps";
            // The pi columns come from the group's single plan instance and are all NULL in the
            // group without a plan.
            columns[12] = "pi._id as local_plan_instance_id";
            columns[13] = "pi.plan_inst_id as remote_plan_instance_id";
            columns[14] = "pd.name as plan_name";
            columns[15] = "pd.thumbnail as plan_thumb";
            columns[16] = "pd.day_names as day_names";
            columns[17] = "pd.descr as plan_description";
            columns[18] = "actinst.dayid as day_id";
            sqlBuilder.select(columns);
            if (ActivityColumns.Companion != null) {
                sqlBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
                // Raw join text goes straight after FROM so that the joins attach before the WHERE
                // clause.
                sqlBuilder.parts.add(joins);
                if (ActivityColumns.Companion != null) {
                    // Rows are limited to the active user, the inclusive millisecond range and
                    // non-deleted rows.
                    sqlBuilder.appendCondition("WHERE", prefixWithTable(ActivityColumns.USER_ID));
                    UserProfileManager profileForUserId = this.userDetails;
                    if (profileForUserId == null) {
                        Intrinsics.m("userDetails");
                        throw null;
                    }
                    sqlBuilder.whereEquals(profileForUserId.getActiveUserId());
                    if (ActivityColumns.Companion != null) {
                        sqlBuilder.appendCondition("AND", prefixWithTable(ActivityColumns.TIMESTAMP));
                        sqlBuilder.whereGreaterOrEqual(startMillis);
                        if (ActivityColumns.Companion != null) {
                            sqlBuilder.appendCondition("AND", prefixWithTable(ActivityColumns.TIMESTAMP));
                            sqlBuilder.whereLessOrEqual(endMillis);
                            if (ActivityColumns.Companion != null) {
                                CommonUtilsKt.configureAndLoad(sqlBuilder, "AND", prefixWithTable(ActivityColumns.EXTERNAL_ACTIVITY_ID), sqlBuilder, "SqlQueryBuilder()\n      …(ActivityColumns.EXTERNAL_ACTIVITY_ID))");
                                if (ActivityColumns.Companion != null) {
                                    sqlBuilder.appendCondition("AND", prefixWithTable(ActivityColumns.DELETED));
                                    sqlBuilder.whereEquals(0);
                                    // Yields one row per local day and plan instance, plus one per
                                    // day for activities in no plan, because SQLite groups NULL
                                    // pi._id values together. A day with two plan instances and
                                    // some loose activities gives three rows.
                                    sqlBuilder.appendColumns("GROUP BY", "day, pi._id");
                                    // SQLite sorts NULL first in ascending order, so within a day
                                    // the rows with no remote plan instance id, including the
                                    // no-plan group, come first.
                                    sqlBuilder.appendColumns("ORDER BY", "day ASC, pi.plan_inst_id ASC");
                                    SqlBuilder.BuiltQuery build = sqlBuilder.build();
                                    Intrinsics.d(build, "query");
                                    rx.Single dayInfoList = new BuiltQueryOperation(build).asSingle().map(new DiaryDayInfoListMapper(this));
                                    Intrinsics.d(dayInfoList, "SelectDatabaseOperation(…  items\n                }");
                                    // Passes the list through unchanged after logging the elapsed
                                    // time.
                                    rx.Single timedDayInfoList = dayInfoList.map(new QueryTimeLogger(currentTimeMillis));
                                    Intrinsics.d(timedDayInfoList, "select(query)\n          …     it\n                }");
                                    return timedDayInfoList;
                                }
                                throw null;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Wraps value in a case expression that holds only for rows without a plan instance that are
     * not external step rows with activity definition 517 or 161. With 'actdef.name' the result is
     * 'case when pi._id IS NULL AND (...) then actdef.name end', which is NULL for other rows. A
     * value can carry its own else branch.
     */
    public final String singleActivityCase(String value) {
        StringBuilder sb = new StringBuilder("case when ");
        sb.append("pi._id IS NULL AND ");
        sb.append(" ( (external_origin IS NULL) OR ");
        sb.append(" (external_origin IS NOT NULL AND steps IS NULL) OR ");
        sb.append(" (external_origin IS NOT NULL AND steps IS NOT NULL AND actinst.actdefid != 517 AND actinst.actdefid != 161) )");
        sb.append(" then ");
        sb.append(value);
        sb.append(" end");
        return sb.toString();
    }

    /**
     * Covers all dates. It maps each local plan instance id to the timestamps of the active user's
     * non-deleted activities in that plan, one timestamp per day because rows are grouped by day
     * and plan instance. The sets hold timestamps, not activity ids.
     */
    public final rx.Single<Map<Long, Set<Long>>> getActivityIdsByBribeRio() {
        String joins = CollectionsKt.joinToString(ArraysKt.asList(new String[]{" left join plan_instance as pi on", " (", " actinst.planinst_local_id = pi._id", " or", " actinst.planinstid = pi.plan_inst_id", " )"}), "", "", "", -1, "...", null);
        SqlBuilder sqlBuilder = new SqlBuilder();
        String[] columns = new String[3];
        if (ActivityColumns.Companion != null) {
            columns[0] = new StringBuilder("DATE(").append(ActivityColumns.TIMESTAMP).append("/1000, 'unixepoch', 'localtime') AS day").toString();
            if (ActivityColumns.Companion != null) {
                columns[1] = ActivityColumns.TIMESTAMP;
                columns[2] = "pi._id as local_plan_instance_id";
                sqlBuilder.select(columns);
                if (ActivityColumns.Companion != null) {
                    sqlBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
                    sqlBuilder.parts.add(joins);
                    if (ActivityColumns.Companion != null) {
                        sqlBuilder.appendCondition("WHERE", prefixWithTable(ActivityColumns.USER_ID));
                        UserProfileManager profile = this.userDetails;
                        if (profile == null) {
                            Intrinsics.m("userDetails");
                            throw null;
                        }
                        sqlBuilder.whereEquals(profile.getActiveUserId());
                        if (ActivityColumns.Companion != null) {
                            sqlBuilder.appendCondition("AND", prefixWithTable(ActivityColumns.DELETED));
                            sqlBuilder.whereEquals(0);
                            // pi._id > 0 drops activities that joined no plan instance, because
                            // NULL fails the comparison.
                            sqlBuilder.appendCondition("AND", "pi._id");
                            sqlBuilder.whereGreater(0);
                            sqlBuilder.appendColumns("GROUP BY", "day, pi._id");
                            sqlBuilder.appendColumns("ORDER BY", "day ASC, pi.plan_inst_id ASC");
                            SqlBuilder.BuiltQuery build = sqlBuilder.build();
                            Intrinsics.d(build, "query");
                            rx.Single idsByBribeRio = new BuiltQueryOperation(build).asSingle().map(BribeRioActivityMapper.INSTANCE);
                            Intrinsics.d(idsByBribeRio, "SelectDatabaseOperation(…    map\n                }");
                            return idsByBribeRio;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Qualifies a column with the activity table name, giving TABLE_NAME.column, for the WHERE
     * conditions and the day expression.
     */
    public final String prefixWithTable(String column) {
        StringBuilder sb = new StringBuilder();
        if (ActivityColumns.Companion != null) {
            return sb.append(ActivityColumns.TABLE_NAME).append(".").append(column).toString();
        }
        throw null;
    }

    /**
     * Throws when the mapper field was never assigned.
     */
    public final DiaryDayInfoMapper getMapper() {
        DiaryDayInfoMapper mapper = this.mapper;
        if (mapper == null) {
            Intrinsics.m("mapper");
            throw null;
        }
        return mapper;
    }

    /**
     * Logs a breadcrumb such as 'Query time : DiaryDayInfoList : 250ms' when started at 1000 and
     * called at 1250, then returns the list unchanged.
     */
    public static final class QueryTimeLogger<T, R> implements Func1<List<? extends DiaryDayInfo>, List<? extends DiaryDayInfo>> {
        public final long startTime;

        @Override // d3.t.Func1
        public List<? extends DiaryDayInfo> call(List<? extends DiaryDayInfo> list) {
            CursorUtils.logBreadcrumb("Query time : DiaryDayInfoList : " + (System.currentTimeMillis() - this.startTime) + "ms");
            return list;
        }

        public QueryTimeLogger(long startTime) {
            this.startTime = startTime;
        }
    }

    /* Groups the activity timestamps by their local plan instance id. */
    public static final class BribeRioActivityMapper<T, R> implements Func1<Cursor, Map<Long, ? extends Set<? extends Long>>> {
        /**
         * Has no fields, so one shared instance serves every query.
         */
        public static final BribeRioActivityMapper INSTANCE = new BribeRioActivityMapper();

        @Override // d3.t.Func1
        public Map<Long, ? extends Set<? extends Long>> call(Cursor cursor) {
            LinkedHashMap map = new LinkedHashMap();
            while (cursor.moveToNext()) {
                if (ActivityColumns.Companion != null) {
                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.TIMESTAMP));
                    Long bribeRioId = CommonUtilsKt.getLongColumn(cursor, "local_plan_instance_id");
                    Object set = map.get(bribeRioId);
                    if (set == null) {
                        set = new LinkedHashSet<>();
                        map.put(bribeRioId, set);
                    }
                    ((Set) set).add(Long.valueOf(timestamp));
                } else {
                    throw null;
                }
            }
            cursor.close();
            return map;
        }
    }
}
