/*
 * Copies the editor form onto the presenter's plan object, elraLor, and then starts the save. In
 * order it sets the name from the shared planName holder, then the description, goal, difficulty,
 * days per week and privacy, calling updateModified after each one. It then flattens the plan's
 * days into one activity list and runs two database reads: equipment rows for the plan, and types
 * for the activities' definitions. It zips them through PlanSummaryCombiner, passes the result to
 * PlanToDataFunction, and subscribes with WorkoutSavedAction and the presenter's errorAction.
 * Fields already set stay set if a later step throws.
 */
package app.workout.editor.presenter;

import java.util.ArrayList;
import java.util.List;

import activity.db.ActivityTypeMapCursorMapper;
import activity.plan.Activity;
import app.activity.store.ActivityColumns;
import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.database.operation.BuiltQueryOperation;
import app.database.query.SqlBuilder;
import app.goal.Goal;
import app.plan.db.EquipmentCursorMapper;
import app.plan.db.EquipmentTable;
import app.training.level.TrainingLevel;
import app.workout.editor.days.PlanSummaryCombiner;
import app.workout.editor.days.PlanToDataFunction;
import app.workout.editor.days.WorkoutEditorPlanStore;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlanSaveAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Source of the plan, view, goals, model, error action and subscription set. Each of these is
     * read when invoke runs, not at construction.
     */
    public final WorkoutEditorPresenter presenter;

    /**
     * Shared holder whose element is read as a String when invoke runs, so the saved name is
     * whatever was last stored there before the call.
     */
    public final Ref.ObjectRef planName;

    public PlanSaveAction(WorkoutEditorPresenter workoutEditorPresenter, Ref.ObjectRef objectRef) {
        super(0);
        this.presenter = workoutEditorPresenter;
        this.planName = objectRef;
    }

    @Override
    public Unit invoke() {
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        ElraLor elraLor = workoutEditorPresenter.elraLor;
        String str = (String) this.planName.element;
        // Each null check in this method is paired with a throw at the bottom of the nesting. A
        // null plan ends in NullPointerException, and an unset lateinit field ends in
        // UninitializedPropertyAccessException naming it.
        if (elraLor != null) {
            // A null name in the holder fails this check before the plan is changed.
            Intrinsics.checkNotNullParameter(str, "value");
            elraLor.name = str;
            elraLor.updateModified();
            WorkoutEditorPresenter workoutEditorPresenter2 = this.presenter;
            ElraLor elraLor2 = workoutEditorPresenter2.elraLor;
            String description = workoutEditorPresenter2.view.getDescription();
            if (elraLor2 != null) {
                Intrinsics.checkNotNullParameter(description, "value");
                elraLor2.description = description;
                elraLor2.updateModified();
                WorkoutEditorPresenter workoutEditorPresenter3 = this.presenter;
                ElraLor elraLor3 = workoutEditorPresenter3.elraLor;
                // The view's getItemCount result is used directly as the index into goals; for
                // example, a value of 2 picks goals.get(2). A value outside the list makes
                // List.get throw IndexOutOfBoundsException after the name and description are
                // already set.
                int goalIndex = workoutEditorPresenter3.view.getItemCount();
                List<Goal> list = workoutEditorPresenter3.goals;
                if (list != null) {
                    Goal goal = list.get(goalIndex);
                    if (elraLor3 != null) {
                        Intrinsics.checkNotNullParameter(goal, "goal");
                        elraLor3.goal = goal;
                        elraLor3.updateModified();
                        WorkoutEditorPresenter workoutEditorPresenter4 = this.presenter;
                        ElraLor elraLor4 = workoutEditorPresenter4.elraLor;
                        // The view's getSelectedCount result indexes TrainingLevel.values() in
                        // declaration order, so 0 picks the first declared level.
                        int difficultyIndex = workoutEditorPresenter4.view.getSelectedCount();
                        TrainingLevel[] trainingLevels = TrainingLevel.values();
                        TrainingLevel trainingLevel;
                        // Out-of-range selections fall back to the lowest level
                        if (difficultyIndex >= 0 && difficultyIndex <= ArraysKt.getLastIndex(trainingLevels)) {
                            trainingLevel = trainingLevels[difficultyIndex];
                        } else {
                            trainingLevel = TrainingLevel.NOVICE;
                        }
                        if (elraLor4 != null) {
                            Intrinsics.checkNotNullParameter(trainingLevel, "value");
                            elraLor4.difficulty = trainingLevel;
                            elraLor4.updateModified();
                            WorkoutEditorPresenter workoutEditorPresenter5 = this.presenter;
                            ElraLor elraLor5 = workoutEditorPresenter5.elraLor;
                            // For 1 through 6, the view value is raised by one before it is stored
                            // in daysPerWeek; for example, 3 becomes 4 and 6 becomes 7. The value
                            // 0, the value 7, or any other value becomes 1.
                            int workoutId = workoutEditorPresenter5.view.getWorkoutId();
                            switch (workoutId) {
                                case 1:
                                    workoutId = 2;
                                    break;
                                case 2:
                                    workoutId = 3;
                                    break;
                                case 3:
                                    workoutId = 4;
                                    break;
                                case 4:
                                    workoutId = 5;
                                    break;
                                case 5:
                                    workoutId = 6;
                                    break;
                                case 6:
                                    workoutId = 7;
                                    break;
                                default:
                                    workoutId = 1;
                                    break;
                            }
                            elraLor5.daysPerWeek = workoutId;
                            elraLor5.updateModified();
                            WorkoutEditorPresenter workoutEditorPresenter6 = this.presenter;
                            ElraLor elraLor6 = workoutEditorPresenter6.elraLor;
                            // The audience position indexes the ActivityAudience.WORKOUT list. For
                            // example, -1, or a position equal to the list's size, stores MYSELF.
                            int audienceIndex = workoutEditorPresenter6.view.getAudiencePosition();
                            List audiences = ActivityAudience.WORKOUT;
                            // Out-of-range selections fall back to MYSELF
                            ActivityAudience audience = (ActivityAudience) (audienceIndex >= 0 && audienceIndex <= CollectionsKt.getLastIndex(audiences) ? audiences.get(audienceIndex) : ActivityAudience.MYSELF);
                            if (elraLor6 != null) {
                                Intrinsics.checkNotNullParameter(audience, "value");
                                elraLor6.privacy = audience;
                                elraLor6.updateModified();
                                WorkoutEditorPresenter workoutEditorPresenter7 = this.presenter;
                                // The plan store must be assigned. The plan passed on is the
                                // presenter's current elraLor, which by now holds every value set
                                // above.
                                WorkoutEditorPlanStore workoutEditorPlanStore = workoutEditorPresenter7.model;
                                if (workoutEditorPlanStore != null) {
                                    ElraLor elraLor7 = workoutEditorPresenter7.elraLor;
                                    Intrinsics.checkNotNullParameter(elraLor7, "elraLor");
                                    // daysWithActivities holds one list per day, and flatten joins
                                    // them in day order; for example, [[a, b], [c]] becomes [a, b,
                                    // c].
                                    List<Activity> activities = CollectionsKt.flatten(elraLor7.daysWithActivities);
                                    EquipmentTable equipmentTable = workoutEditorPlanStore.elraLorEquipmentRepository;
                                    if (equipmentTable != null) {
                                        Long localId = elraLor7.localId;
                                        // The plan must already have a localId; a plan without one
                                        // fails here before either query is built.
                                        Intrinsics.checkNotNull(localId);
                                        long longValue = localId.longValue();
                                        // Selects the equipment columns for this plan's activities
                                        // joined to their definitions, keeping only rows with a
                                        // null timestamp and deleted equal to 0, grouped by
                                        // definition id.
                                        SqlBuilder builder = new SqlBuilder();
                                        builder.select(new String[]{ActivityColumns.COLUMN_EQUIPMENT, ActivityColumns.COLUMN_EQUIPMENT_KEYS});
                                        // Two ActivityColumns classes are used here. The fully
                                        // qualified activity.db one names the plan's activity
                                        // table, and the imported one names the table whose
                                        // activityIdColumn is matched against the definition id.
                                        builder.appendColumns("FROM", new String[]{activity.db.ActivityColumns.tableName});
                                        builder.appendCondition("INNER JOIN", ActivityColumns.tableName);
                                        // The ON condition is assembled as text of the form
                                        // activityTable.definitionColumn = joinedTable.idColumn,
                                        // from the constants' values.
                                        StringBuilder onClause = new StringBuilder().append("");
                                        onClause.append(activity.db.ActivityColumns.tableName).append('.');
                                        onClause.append(activity.db.ActivityColumns.ACTIVITY_DEFINITION_ID).append(" = ");
                                        onClause.append(ActivityColumns.tableName).append('.');
                                        onClause.append(ActivityColumns.activityIdColumn);
                                        builder.appendCondition("ON", onClause.toString());
                                        StringBuilder whereClause = new StringBuilder();
                                        whereClause.append(activity.db.ActivityColumns.tableName).append('.');
                                        whereClause.append(activity.db.ActivityColumns.PLAN_DEFINITION_LOCAL_ID);
                                        builder.appendCondition("WHERE", whereClause.toString());
                                        builder.whereEquals(longValue);
                                        StringBuilder timestampClause = new StringBuilder();
                                        timestampClause.append(activity.db.ActivityColumns.tableName).append('.');
                                        timestampClause.append(activity.db.ActivityColumns.TIMESTAMP);
                                        builder.appendCondition("AND", timestampClause.toString());
                                        Intrinsics.checkNotNullExpressionValue(builder, "SqlQueryBuilder()\n      …ctivityTable.TIMESTAMP}\")");
                                        builder.whereNull();
                                        StringBuilder deletedClause = new StringBuilder();
                                        deletedClause.append(activity.db.ActivityColumns.tableName).append('.');
                                        deletedClause.append(activity.db.ActivityColumns.deletedColumn);
                                        builder.appendCondition("AND", deletedClause.toString());
                                        builder.whereEquals(0);
                                        // Grouping by the joined table's id column gives one row
                                        // per definition, even when several activities in the plan
                                        // share it.
                                        builder.appendColumns("GROUP BY", new String[]{ActivityColumns.tableName + "." + ActivityColumns.activityIdColumn});
                                        SqlBuilder.BuiltQuery build = builder.build();
                                        Intrinsics.checkNotNullExpressionValue(build, "query");
                                        // The equipment read becomes a Single whose cursor is
                                        // mapped by EquipmentCursorMapper using the plan store's
                                        // equipment table.
                                        rx.Single equipmentSingle = new BuiltQueryOperation(build).asSingle().map(new EquipmentCursorMapper<>(equipmentTable));
                                        Intrinsics.checkNotNullExpressionValue(equipmentSingle, "SelectDatabaseOperation(…oEquipmentList(cursor) })");
                                        // The activity repository must be assigned, otherwise the
                                        // save stops here with
                                        // UninitializedPropertyAccessException after the equipment
                                        // query has been built.
                                        if (workoutEditorPlanStore.activityRepository != null) {
                                            Intrinsics.checkNotNullParameter(activities, "activities");
                                            // Collects each activity's definitionRemoteId into a
                                            // list sized to the number of activities.
                                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
                                            for (Activity activity : activities) {
                                                arrayList.add(Long.valueOf(activity.definitionRemoteId));
                                            }
                                            // toSet removes repeated ids and keeps first-seen
                                            // order; for example, ids [5, 5, 9] become [5, 9], so
                                            // each definition appears once in the IN list.
                                            List<Long> definitionIds = CollectionsKt.toMutableList(CollectionsKt.toSet(arrayList));
                                            SqlBuilder typeBuilder = new SqlBuilder();
                                            typeBuilder.select(new String[]{ActivityColumns.activityIdColumn, ActivityColumns.typeColumn});
                                            typeBuilder.appendColumns("FROM", new String[]{ActivityColumns.tableName});
                                            typeBuilder.appendCondition("WHERE", ActivityColumns.activityIdColumn);
                                            typeBuilder.whereIn(definitionIds);
                                            SqlBuilder.BuiltQuery build2 = typeBuilder.build();
                                            Intrinsics.checkNotNullExpressionValue(build2, "query");
                                            // The type read selects each definition id with its
                                            // type column and maps the cursor through
                                            // ActivityTypeMapCursorMapper.
                                            rx.Single typeSingle = new BuiltQueryOperation(build2).asSingle().map(ActivityTypeMapCursorMapper.INSTANCE);
                                            Intrinsics.checkNotNullExpressionValue(typeSingle, "SelectDatabaseOperation(…    typeMap\n            }");
                                            // zip emits only after both reads succeed. It passes
                                            // the equipment and type results, together with the
                                            // store, the plan and the flattened activities, to
                                            // PlanSummaryCombiner, and flatMap hands that result
                                            // to PlanToDataFunction. An error in either read or in
                                            // those steps skips the later steps and reaches the
                                            // error handler.
                                            rx.Single planSingle = rx.Single.zip(equipmentSingle, typeSingle, new PlanSummaryCombiner<>(workoutEditorPlanStore, elraLor7, activities)).flatMap(new PlanToDataFunction<>(workoutEditorPlanStore, elraLor7));
                                            Intrinsics.checkNotNullExpressionValue(planSingle, "Single.zip(\n            …LocalId(elraLor) }");
                                            // Success is delivered to WorkoutSavedAction, which
                                            // receives this action, and failures go to the
                                            // presenter's errorAction.
                                            rx.Subscription subscription = ViewUtils.applySchedulers(planSingle).subscribe(new WorkoutSavedAction<>(this), this.presenter.errorAction);
                                            // Adding the subscription to the presenter's composite
                                            // lets it be unsubscribed together with the
                                            // presenter's other subscriptions.
                                            this.presenter.compositeSubscription.add(subscription);
                                            return Unit.INSTANCE;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("elraLorEquipmentRepository");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("model");
                                throw null;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("goals");
                throw null;
            }
            throw null;
        }
        throw null;
    }
}
