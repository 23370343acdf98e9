/*
 * Loads plan definitions from the repository and turns them into workout preview list items, with
 * or without goal names in their labels. getWorkoutItems picks the source: with goals, it zips the
 * goal list with the plan query so that each label can name its goal; without goals, it maps the
 * plans alone. Both paths end in mapToListItems, which drops plans lacking a local id and converts
 * the rest through the preview mapper. The three dependency fields are set from outside and are
 * checked only when they are read, so a missing one fails at the moment it is needed.
 */
package app.workout.duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.goal.Goal;
import app.goal.GoalRepository;
import app.plan.db.ElraLorQuery;
import app.workout.filter.WorkoutFilter;
import app.workout.list.item.WorkoutPreviewListItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutCollectionInteractor {

    public WorkoutPreviewListItemMapper workoutPreviewListItemMapper;
    public ElraLorQuery elraLorRepository;

    public GoalRepository goalRetrieveInteractor;


    public final rx.Single<List<WorkoutPreviewListItem>> getWorkoutItems(WorkoutFilter workoutFilter, boolean withGoals) {

        Intrinsics.checkNotNullParameter(workoutFilter, "workoutFilter");

        rx.Single<List<WorkoutPreviewListItem>> zipped;

        // The branch decides which fields are required: only the goal path reads
        // goalRetrieveInteractor, while both paths read elraLorRepository.
        if (withGoals) {

            GoalRepository goalRepository = this.goalRetrieveInteractor;
            if (goalRepository != null) {

                rx.Single goals = goalRepository.getGoals();

                ElraLorQuery elraLorQuery = this.elraLorRepository;
                if (elraLorQuery != null) {

                    // zip waits for both Singles and calls the combiner once, with the goals first
                    // and the plans second; if either Single fails, the zipped Single fails too.
                    zipped = rx.Single.zip(goals, ElraLorQuery.getPlanDefinitionsDefault(elraLorQuery, workoutFilter, null, 2), new rx.functions.Func2() {
                        @Override
                        public Object call(Object t1, Object t2) {
                            List goals = (List) t1;
                            List workouts = (List) t2;
                            WorkoutCollectionInteractor tmpWorkoutCollectionInteractor = WorkoutCollectionInteractor.this;
                            Intrinsics.checkNotNullExpressionValue(workouts, "workouts");
                            Intrinsics.checkNotNullExpressionValue(goals, "goals");
                            // Argument order is swapped here: mapToListItems takes the plans first
                            // and the goals second.
                            return tmpWorkoutCollectionInteractor.mapToListItems(workouts, goals);
                        }
                    });

                    Intrinsics.checkNotNullExpressionValue(zipped, "Single.zip(\n            \u2026tItems(workouts, goals) }");

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("goalRetrieveInteractor");
                throw null;
            }
        } else {

            ElraLorQuery elraLorQuery2 = this.elraLorRepository;
            if (elraLorQuery2 != null) {
                rx.Single d = ElraLorQuery.getPlanDefinitionsDefault(elraLorQuery2, workoutFilter, null, 2)
                    .map(new rx.functions.Func1() {
                        @Override
                        public Object call(Object o) {
                            List it = (List) o;

                            WorkoutCollectionInteractor tmpWorkoutCollectionInteractor2 = WorkoutCollectionInteractor.this;
                            Intrinsics.checkNotNullExpressionValue(it, "it");

                            // Mask 2 gives an empty goal list, so this path never adds a goal
                            // suffix.
                            return WorkoutCollectionInteractor.toListItems$default(tmpWorkoutCollectionInteractor2, it, null, 2);
                        }
                    });
                Intrinsics.checkNotNullExpressionValue(d, "elraLorRepository\u2026pToWorkoutListItems(it) }");
                zipped = d;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
                throw null;
            }
        }

        // Both paths deliver on the main thread, so subscribers may touch views directly.
        return ViewUtils.observeOnMain(zipped);
    }

    /**
     * Default-argument helper: bit 2 of the mask selects an empty goal list. Every caller shown
     * passes 2, so the goals argument they supply is never used.
     */
    public static List toListItems$default(WorkoutCollectionInteractor tmpElraLorRepository, List plans, List goals, int i) {
        if ((i & 2) != 0) {
            goals = EmptyList.INSTANCE;
        } else {
            goals = null;
        }
        return tmpElraLorRepository.mapToListItems(plans, goals);
    }

    public final List<WorkoutPreviewListItem> mapToListItems(List<ElraLor> items, List<Goal> goals) {

        ArrayList arrayList = new ArrayList();
        // Plans without a local id are skipped here, which lets the preview mapper later assume
        // the id is non-null.
        for (Object next : items) {
            if (((ElraLor) next).localId != null) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // The mapper is read inside the loop, so an empty or fully filtered input returns an empty
        // list even when workoutPreviewListItemMapper was never set.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            WorkoutPreviewListItemMapper tmpworkoutPreviewListItemMapper = this.workoutPreviewListItemMapper;
            if (tmpworkoutPreviewListItemMapper != null) {
                arrayList2.add(tmpworkoutPreviewListItemMapper.toListItem((ElraLor) it.next(), goals));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("workoutPreviewListItemMapper");
                throw null;
            }
        }
        return arrayList2;
    }
}
