/*
 * Turns a WorkoutFilter into raw SQL over the plan table and runs it as rx Singles, mapping each
 * cursor to an ElraLor list, a row count or a next order position. buildQuery is the core: it
 * gathers owners, club ids, equipment keys and filter values into a PlanQuery, then appends one
 * AND clause for each non-empty criterion after the fixed non-deleted condition.
 * getPlanDefinitions and countPlanDefinitions share that builder and differ only in the SELECT
 * head and the cursor mapper. The public fields are read inside these calls, so each must be set
 * before a method that reads it runs.
 */
package app.plan.db;

import android.database.Cursor;

import activity.db.ActivityDatabaseQuery;
import app.activity.visibility.ElraLor;
import app.club.mapper.ClubFeatureFlags;
import app.common.util.CommonUtilsKt;
import app.database.SqlUtils;
import app.database.operation.RawSqlOperation;
import app.database.operation.BuiltQueryOperation;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.db.club.ClubRecord;
import app.db.club.ClubSubscribedContentTable;
import app.filter.equipment2.FilterEquipmentItem;
import app.filter.options.BottomSheetFilterOption;
import app.goal.Goal;
import app.training.level.TrainingLevel;
import app.workout.filter.WorkoutFilter;
import content.subscribed.ContentType;
import content.subscribed.SubscribedContent;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * Builds the plan-definition list and count SQL from a WorkoutFilter, and maps cursors to
 * ElraLor values. All queries skip deleted rows.
 */
public final class ElraLorQuery extends CursorQuery<ElraLor> {

    /**
     * Converts each cursor row into an ElraLor in getPlanDefinitions and selectPlanDefinitions.
     */
    public ElraLorMapper elraLorMapper;
    /**
     * Read only in selectWithActivities, where it is handed to PlanListZipper.
     */
    public ActivityDatabaseQuery activityRepository;
    /**
     * Its flags decide whether platform and club plans join the owner set in buildQuery.
     */
    public ClubFeatureFlags clubFeatures;
    /**
     * Supplies the user's club, its parent and its subscribed-content rows, from which the club
     * ids are collected.
     */
    public ClubRecord subscribedContentRepository;

    // Default-argument variant: the limit is always passed as null.
    public static rx.Single getPlanDefinitionsDefault(ElraLorQuery elraLorQuery, WorkoutFilter workoutFilter, Integer num, int i) {
        int i2 = i & 2;
        return elraLorQuery.getPlanDefinitions(workoutFilter, null);
    }

    /**
     * Builds the whole SQL string. queryResultType picks the COUNT or SELECT * head, and a
     * non-null num becomes a LIMIT. Clauses are appended in a fixed order and each is joined with
     * AND, so every criterion narrows the result.
     */
    public final String buildQuery(WorkoutFilter workoutFilter, Integer num, PlanQuery.QueryResultType queryResultType) {
        // User-created plans are always included. Other owners are added only when the filter does
        // not restrict results to the user's own plans.
        PlanQuery.PlanOwner[] initialTypes = {PlanQuery.PlanOwner.CREATED_BY_USER};
        // The LinkedHashSet keeps owners in insertion order, so the later OR clause lists them as
        // user, then platform, then club.
        HashSet<PlanQuery.PlanOwner> hashSet = new LinkedHashSet<>(MapsKt.mapCapacity(1));
        ArraysKt.toCollection(initialTypes, hashSet);
        // Stays empty unless the club branch below replaces it, and CLUB is added only in that
        // same branch.
        Set clubIds = EmptySet.INSTANCE;
        if (!workoutFilter.getShowOnlyCreatedByMe()) {
            if (clubFeatures.isPlatformPlansEnabled()) {
                hashSet.add(PlanQuery.PlanOwner.PLATFORM);
            }
            if (clubFeatures.isClubPlansEnabled()) {
                hashSet.add(PlanQuery.PlanOwner.CLUB);
                ClubRecord repository = subscribedContentRepository;
                ContentType contentType = ContentType.WORKOUTS;
                // The LinkedHashSet drops repeated ids, such as a subscription row carrying the
                // club's own id, and keeps insertion order for the IN list.
                HashSet<Long> subscribedClubIds = new LinkedHashSet<>();
                subscribedClubIds.add(repository.club.getClubId());
                // Only a positive parent id is added, so 0 or a negative value adds no parent.
                if (repository.club.getParentClubId() > 0L) {
                    subscribedClubIds.add(repository.club.getParentClubId());
                }
                // Selects subscribed-content rows of type WORKOUTS for the user's club, and each
                // row's clubId then joins the set.
                SqlBuilder contentBuilder = CommonUtilsKt.createDefaultBuilder();
                String[] contentTables = new String[1];
                contentTables[0] = ClubSubscribedContentTable.tableName;
                contentBuilder.appendColumns("FROM", contentTables);
                contentBuilder.appendCondition("WHERE", ClubSubscribedContentTable.contentTypeColumn);
                contentBuilder.whereEquals(contentType.getTechnicalValue());
                contentBuilder.appendCondition("AND", ClubSubscribedContentTable.clubIdColumn);
                contentBuilder.whereEquals(repository.club.getClubId());
                SqlBuilder.BuiltQuery contentQuery = contentBuilder.build();
                String rawQuery = contentQuery.sql;
                // Runs synchronously while the SQL is built, that is, when getPlanDefinitions or
                // countPlanDefinitions is called rather than when the returned Single is
                // subscribed.
                for (SubscribedContent content : (List<SubscribedContent>) (List) repository.query(rawQuery, repository.mapper)) {
                    subscribedClubIds.add(content.clubId);
                }
                clubIds = subscribedClubIds;
            }
        }
        // Only each item's key goes into the query, and toSet removes duplicate keys.
        Iterable<FilterEquipmentItem> equipmentItems = workoutFilter.getIncludeEquipment();
        ArrayList equipmentKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(equipmentItems, 10));
        for (FilterEquipmentItem item : equipmentItems) {
            equipmentKeys.add(item.key);
        }
        Set equipment = CollectionsKt.toSet(equipmentKeys);
        PlanQuery planQuery = new PlanQuery(queryResultType);
        planQuery.searchName = workoutFilter.getSearchQuery();
        planQuery.equipment = equipment;
        planQuery.sources = hashSet;
        planQuery.clubIds = clubIds;
        // The PlanQuery fields are reused here: planInstances carries the goals, sortOrders the
        // difficulties and filter the duration state.
        planQuery.planInstances = workoutFilter.getGoals();
        planQuery.sortOrders = workoutFilter.getDifficulties();
        planQuery.filter = workoutFilter.getDuration();
        if (num != null) {
            planQuery.limit = num.intValue();
        }
        StringBuilder sqlBuilder = new StringBuilder();
        // Ordinal 0 is COUNT, which produces a column named count for CountMapper to read. Ordinal
        // 1 selects every column for elraLorMapper.
        int ordinal = planQuery.resultType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                sqlBuilder.append("SELECT *");
            }
        } else {
            sqlBuilder.append("SELECT COUNT(0) AS count");
        }
        sqlBuilder.append(CommonUtilsKt.newBuilderWithString(" FROM ").append(PlanTable.TABLE_NAME).append(" AS def").toString());
        // Deleted plans are excluded first, so every later clause can start with AND.
        sqlBuilder.append(new StringBuilder().append(" WHERE ").append(PlanTable.DELETED).append(" = 0").toString());

        // Every search word has to match the equipment or the name
        String searchName = planQuery.searchName;
        StringBuilder andQuery = new StringBuilder();
        if (searchName != null && searchName.length() != 0) {
            // Special characters are stripped before the words are inlined between LIKE wildcards.
            String escapedFilter = SqlUtils.stripSpecialChars(searchName);
            // For example, "leg day" yields AND ((equipment LIKE '%leg%' OR name LIKE '%leg%') AND
            // (equipment LIKE '%day%' OR name LIKE '%day%')).
            List<String> words = new kotlin.text.Regex("\\s+").split(escapedFilter, 0);
            if (!words.isEmpty()) {
                andQuery.append(" AND (");
                int index = 0;
                for (String word : words) {
                    if (index > 0) {
                        andQuery.append(" AND ");
                    }
                    andQuery.append("(");
                    andQuery.append(CommonUtilsKt.appendFourToString(new StringBuilder(), PlanTable.EQUIPMENT, " LIKE '%", word, "%'"));
                    andQuery.append(" OR ");
                    andQuery.append(CommonUtilsKt.appendFourToString(new StringBuilder(), PlanTable.NAME, " LIKE '%", word, "%'"));
                    andQuery.append(")");
                    index++;
                }
                andQuery.append(") ");
            }
        }
        sqlBuilder.append(andQuery.toString());

        // Owners are joined with OR. For example, user plus platform gives AND (IS_MINE = 1 OR
        // CLUB_ID IS NULL AND IS_CUSTOM = 0 ). AND binds tighter than OR in SQL, so the platform
        // pair stays together.
        Set<? extends PlanQuery.PlanOwner> sources = planQuery.sources;
        String andWorkoutType;
        if (sources.isEmpty()) {
            andWorkoutType = "";
        } else {
            StringBuilder typeBuilder = CommonUtilsKt.newBuilderWithString(" AND (");
            int index = 0;
            for (PlanQuery.PlanOwner planOwner : sources) {
                if (index > 0) {
                    typeBuilder.append(" OR ");
                }
                if (planOwner == PlanQuery.PlanOwner.CLUB) {
                    typeBuilder.append("(");
                    // Club ids are joined with commas, so {7, 3} gives CLUB_ID IN (7, 3).
                    typeBuilder.append(new StringBuilder().append(PlanTable.CLUB_ID).append(" IN (")
                            .append(CollectionsKt.joinToString(planQuery.clubIds, ", ", "", "", -1, "...", null)).append(')').toString());
                    typeBuilder.append(" )");
                } else if (planOwner == PlanQuery.PlanOwner.CREATED_BY_USER) {
                    typeBuilder.append(new StringBuilder().append(PlanTable.IS_MINE).append(" = 1").toString());
                } else if (planOwner == PlanQuery.PlanOwner.PLATFORM) {
                    typeBuilder.append(new StringBuilder().append(PlanTable.CLUB_ID).append(" IS NULL AND ")
                            .append(PlanTable.IS_CUSTOM).append(" = 0").toString());
                }
                index++;
            }
            andWorkoutType = typeBuilder.append(" )").toString();
        }
        sqlBuilder.append(andWorkoutType);

        // Included equipment is passed with true and excluded equipment with false, so the boolean
        // tells buildEquipmentClause which of the two sets it is handling.
        if (!planQuery.equipment.isEmpty()) {
            sqlBuilder.append(planQuery.buildEquipmentClause(planQuery.equipment, true));
        }
        if (!planQuery.excludedEquipment.isEmpty()) {
            sqlBuilder.append(planQuery.buildEquipmentClause(planQuery.excludedEquipment, false));
        }
        sqlBuilder.append("");

        // Difficulty levels are joined with OR on their id, so ids 1 and 3 give AND (DIFFICULTY =
        // 1 OR DIFFICULTY = 3). A null or empty list adds nothing.
        List difficulties = planQuery.sortOrders;
        String andDifficulty;
        if (difficulties != null && !difficulties.isEmpty()) {
            String clause = " AND (";
            int index = 0;
            for (Object item : difficulties) {
                TrainingLevel trainingLevel = (TrainingLevel) item;
                if (index > 0) {
                    clause = CommonUtilsKt.concatStrings(clause, " OR ");
                }
                clause = CommonUtilsKt.newBuilderWithString(clause).append(PlanTable.DIFFICULTY).append(" = ").append(trainingLevel.getId()).toString();
                index++;
            }
            andDifficulty = CommonUtilsKt.concatStrings(clause, ")");
        } else {
            andDifficulty = "";
        }
        sqlBuilder.append(andDifficulty);

        // Goals follow the same OR pattern, using goalId, and a null or empty list adds nothing.
        List<Goal> goals = planQuery.planInstances;
        String andGoal;
        if (goals != null && !goals.isEmpty()) {
            String clause = " AND (";
            int index = 0;
            for (Goal goal : goals) {
                if (index > 0) {
                    clause = CommonUtilsKt.concatStrings(clause, " OR ");
                }
                clause = CommonUtilsKt.newBuilderWithString(clause).append(PlanTable.GOAL).append(" = ").append(goal.goalId).toString();
                index++;
            }
            andGoal = CommonUtilsKt.concatStrings(clause, ")");
        } else {
            andGoal = "";
        }
        sqlBuilder.append(andGoal);

        PlanQuery.PlanFilterState planFilterState = planQuery.filter;
        String andDuration;
        // With showAll, only plans with REPEAT <= 1 and no comma in DAY_NAMES match. Otherwise the
        // complement matches: REPEAT > 1 or a comma in DAY_NAMES.
        if (planFilterState != null) {
            if (planFilterState.showAll) {
                StringBuilder durationBuilder = CommonUtilsKt.newBuilderWithString(" AND ");
                CommonUtilsKt.appendThree(durationBuilder, PlanTable.REPEAT, " <= 1", " AND ");
                andDuration = CommonUtilsKt.appendTwoToString(durationBuilder, PlanTable.DAY_NAMES, " NOT LIKE '%,%'");
                BottomSheetFilterOption.ItemImage.ImageResources filterType = planFilterState.filter;
                if (filterType != null) {
                    // Durations are given in minutes and stored in seconds
                    Number minimum = filterType.getImageResId();
                    if (minimum != null) {
                        int minimumMinutes = minimum.intValue();
                        andDuration = CommonUtilsKt.newBuilderTwoParts(andDuration, " AND ")
                                .append(PlanTable.DURATION).append(" > ").append(minimumMinutes * 60).toString();
                    }
                    Number maximum = filterType.getImageFallbackResId();
                    if (maximum != null) {
                        int maximumMinutes = maximum.intValue();
                        // The upper bound is inclusive when a minimum is also set and exclusive
                        // when it is not. Minimum 10 with maximum 30 gives DURATION > 600 AND
                        // DURATION <= 1800, while maximum 30 alone gives DURATION < 1800.
                        String operator = filterType.getImageResId() != null ? "<=" : "<";
                        andDuration = CommonUtilsKt.newBuilderTwoParts(andDuration, " AND ")
                                .append(PlanTable.DURATION).append(' ').append(operator).append(' ').append(maximumMinutes * 60).toString();
                    }
                }
            } else {
                StringBuilder durationBuilder = CommonUtilsKt.newBuilderWithString(" AND (")
                        .append(PlanTable.REPEAT).append(" > 1 OR ");
                andDuration = CommonUtilsKt.appendTwoToString(durationBuilder, PlanTable.DAY_NAMES, " LIKE '%,%')");
            }
        } else {
            andDuration = "";
        }
        sqlBuilder.append(andDuration);

        // An offset of 0 adds no clause, and 5 means five or more per week. Other values match
        // exactly, so 3 gives PER_WEEK = 3.
        Integer perWeek = planQuery.offset;
        String andPerWeek;
        if (perWeek == null || perWeek.intValue() != 0) {
            andPerWeek = CommonUtilsKt.newBuilderWithString(" AND ").append(PlanTable.PER_WEEK)
                    .append(perWeek == null || perWeek.intValue() != 5 ? " = " + perWeek : " >= 5").toString();
        } else {
            andPerWeek = "";
        }
        sqlBuilder.append(andPerWeek);

        // When the set is non-empty, each visibility id is joined with OR against PRIVACY_SETTING.
        Set<? extends PlanQuery.PlanVisibility> visibilities = planQuery.visibilities;
        StringBuilder andPrivacySettings = new StringBuilder("");
        if (!visibilities.isEmpty()) {
            andPrivacySettings.append(" AND (");
            int index = 0;
            for (PlanQuery.PlanVisibility planVisibility : visibilities) {
                if (index > 0) {
                    andPrivacySettings.append(" OR ");
                }
                andPrivacySettings.append(new StringBuilder().append(PlanTable.PRIVACY_SETTING).append("=").append(planVisibility.getId()).toString());
                index++;
            }
            andPrivacySettings.append(" ) ");
        }
        sqlBuilder.append(andPrivacySettings.toString());

        // Restricts the result to the listed plan ids when any are set, so ids 4 and 9 give AND
        // (ID IN (4, 9)).
        Collection planIds = planQuery.planIds;
        StringBuilder andIds = new StringBuilder();
        if (!planIds.isEmpty()) {
            andIds.append(" AND (");
            andIds.append(PlanTable.ID);
            andIds.append(" IN (" + CollectionsKt.joinToString(planIds, ", ", "", "", -1, "...", null) + ")");
            andIds.append(") ");
        }
        sqlBuilder.append(andIds.toString());

        String circuitColumn = PlanTable.IS_CIRCUIT_TRAINING;
        // Circuit-training plans are always excluded, and a NULL flag counts as not circuit.
        sqlBuilder.append(" AND (" + circuitColumn + " = 0 OR " + circuitColumn + " IS NULL)");
        // Sorting by name ignores case. The LIMIT is appended after ORDER BY, where SQL requires
        // it.
        sqlBuilder.append(new StringBuilder().append(" ORDER BY ").append(PlanTable.NAME).append(" COLLATE NOCASE ASC").toString());
        Integer limit = planQuery.limit;
        if (limit != null) {
            sqlBuilder.append(" LIMIT " + limit.intValue());
        }
        return sqlBuilder.toString();
    }

    /**
     * Looks up a plan by its ID column. FirstItemMapper then yields the first mapped row, or null
     * when none match.
     */
    public final rx.Single<ElraLor> getById(long j) {
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        String[] strArr = new String[1];
        strArr[0] = PlanTable.TABLE_NAME;
        createDefaultBuilder.appendColumns("FROM", strArr);
        createDefaultBuilder.appendCondition("WHERE", PlanTable.ID);
        createDefaultBuilder.whereEquals(j);
        SqlBuilder.BuiltQuery query = createDefaultBuilder.build();
        rx.Single d = selectPlanDefinitions(query).map(FirstItemMapper.INSTANCE);
        return d;
    }

    /**
     * Works like getById but matches the PLAN_ID column instead of ID.
     */
    public final rx.Single<ElraLor> getByRemoteId(long j) {
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        String[] strArr = new String[1];
        strArr[0] = PlanTable.TABLE_NAME;
        createDefaultBuilder.appendColumns("FROM", strArr);
        createDefaultBuilder.appendCondition("WHERE", PlanTable.PLAN_ID);
        createDefaultBuilder.whereEquals(j);
        SqlBuilder.BuiltQuery query = createDefaultBuilder.build();
        rx.Single d = selectPlanDefinitions(query).map(FirstItemMapper.INSTANCE);
        return d;
    }

    /**
     * Runs the filter query through RawSqlOperation and maps every row with elraLorMapper.
     */
    public final rx.Single<List<ElraLor>> getPlanDefinitions(WorkoutFilter workoutFilter, Integer num) {
        String buildQuery = buildQuery(workoutFilter, num, PlanQuery.QueryResultType.PLAN_DEFINITION);
        rx.Single asSingle = new RawSqlOperation(buildQuery).asSingle();
        rx.Single d = asSingle.map(new CursorListMapper<>(this.elraLorMapper));
        return d;
    }

    /**
     * Builds the same filter in COUNT form. Since COUNT returns one row, a LIMIT of 1 or more
     * leaves the count unchanged.
     */
    public final rx.Single<Integer> countPlanDefinitions(WorkoutFilter workoutFilter, Integer num) {
        String buildQuery = buildQuery(workoutFilter, num, PlanQuery.QueryResultType.COUNT);
        rx.Single d = new RawSqlOperation(buildQuery).asSingle().map(new CountMapper<>(this));
        return d;
    }

    /**
     * Takes the MAX of ORDER over custom, non-club, non-deleted plans, and MaxPositionMapper adds
     * 1 to it.
     */
    public final rx.Single<Integer> getNextPosition() {
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.selectMax(PlanTable.ORDER);
        String[] strArr = new String[1];
        strArr[0] = PlanTable.TABLE_NAME;
        sqlBuilder.appendColumns("FROM", strArr);
        sqlBuilder.appendCondition("WHERE", PlanTable.IS_CUSTOM);
        sqlBuilder.whereEquals(1);
        sqlBuilder.appendCondition("AND", PlanTable.CLUB_ID);
        sqlBuilder.whereNull();
        sqlBuilder.appendCondition("AND", PlanTable.DELETED);
        sqlBuilder.whereEquals(0);
        SqlBuilder.BuiltQuery query = sqlBuilder.build();
        rx.Single nextPosition = new BuiltQueryOperation(query).asSingle().map(new MaxPositionMapper());
        return nextPosition;
    }

    /**
     * Shared by getById and getByRemoteId. The built query runs through buildFromConfig, and each
     * row is mapped with elraLorMapper.
     */
    public final rx.Single<List<ElraLor>> selectPlanDefinitions(SqlBuilder.BuiltQuery builtQuery) {
        rx.Single buildFromConfig = CommonUtilsKt.buildFromConfig(builtQuery);
        rx.Single planDefinitions = buildFromConfig.map(new CursorListMapper<>(this.elraLorMapper));
        return planDefinitions;
    }

    /**
     * Once the plans load, flatMap passes the list to a PlanListZipper built over
     * activityRepository, and that Single becomes the result.
     */
    public final rx.Single<List<ElraLor>> selectWithActivities(SqlBuilder.BuiltQuery builtQuery) {
        rx.Single<List<ElraLor>> selectPlanDefinitions = selectPlanDefinitions(builtQuery);
        rx.Single withActivities = selectPlanDefinitions.flatMap(new PlanListZipper(this.activityRepository));
        return withActivities;
    }

    // Reads the highest order value of the user's own plans and returns the next free one
    public final class MaxPositionMapper implements rx.functions.Func1 {
        /**
         * Rebuilds the column name as max(...) around the ORDER column, so it must match the name
         * the selectMax query gives. Without a first row the result is 1, and a max of 4 gives 5.
         */
        @Override
        public Object call(Object obj) {
            Cursor cursor = (Cursor) obj;
            int nextPosition = 1;
            if (cursor.moveToFirst()) {
                Object[] columns = new Object[1];
                columns[0] = PlanTable.ORDER;
                String column = String.format("max(%s)", Arrays.copyOf(columns, 1));
                nextPosition = 1 + cursor.getInt(cursor.getColumnIndexOrThrow(column));
            }
            // The cursor is closed on both paths before the position is returned.
            cursor.close();
            return nextPosition;
        }
    }
}
