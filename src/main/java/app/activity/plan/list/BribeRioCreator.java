/*
 * Copies a plan definition together with its activities and emits the saved copy. copy defers the
 * work to ElraLorObserver, which runs only on subscription. It loads the source definition by
 * local id, zips it with the next list position through the copier, passes that through
 * ElraLorDataMapFunction and records the result in savedElraLor. The source plan's activities are
 * then duplicated for the copy's id, inserted, and the recorded copy is emitted. The four public
 * collaborators must be set before subscribing.
 */
package app.activity.plan.list;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.plan.ActivityPlanner;
import app.activity.visibility.ElraLor;
import app.activity.visibility.ElraLorCopier;
import app.plan.db.ElraLorQuery;
import app.elralor.query.map.ElraLorDataMapFunction;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class BribeRioCreator {
    public ElraLorCopier elraLorCopier;
    public ActivityDatabaseQuery activityRepository;
    public ActivityPlanner bribeRioMapper;
    public ActivityRepository activityDataMapper;

    /** The plan definition copied into the user's own plans with its activities (ElraLorObserver); emits the saved copy. */
    public rx.Single<ElraLor> copy(ElraLor elraLor) {
        // Single.create runs ElraLorObserver.call on each subscription; nothing is read or written
        // before that.
        return rx.Single.create(new ElraLorObserver(elraLor));
    }

    /**
     * Copies the plan definition together with its activities and emits the saved copy.
     */
    public class ElraLorObserver implements rx.Single.OnSubscribe {

        // Used as holder to store the saved copy of the plan definition for further use.
        public ElraLor savedElraLor;

        /**
         * The source definition; its localId must be non-null, since it is used both to load the
         * definition and to query its activities.
         */
        public ElraLor elraLor;

        public ElraLorObserver(ElraLor elraLor) {
            this.elraLor = elraLor;
        }

        /**
         * The copy is recorded in savedElraLor before the activity zip completes, because the zip
         * cannot emit until savedCopySingle has emitted.
         */
        @Override
        public void call(Object o) {
            rx.SingleSubscriber subscriber = (rx.SingleSubscriber) o;
            ElraLor definition = elraLor;
            ElraLorCopier copier = elraLorCopier;
            if (copier == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(definition, "elraLor");
            Long localId = definition.localId;
            ElraLorQuery repository = copier.dependencies.dataStore;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
                throw null;
            }
            Intrinsics.checkNotNull(localId);
            rx.Single definitionSingle = repository.getById(localId);
            ElraLorQuery orderRepository = copier.dependencies.dataStore;
            if (orderRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
                throw null;
            }
            // The copier acts as the zip function, receiving the loaded definition and the next
            // position.
            rx.Single copySingle = rx.Single.zip(definitionSingle, orderRepository.getNextPosition(), copier);
            Intrinsics.checkNotNullExpressionValue(copySingle, "Single.zip(\n            \u2026(it, order) } }\n        )");
            rx.Single savedCopySingle = copySingle.flatMap(new ElraLorDataMapFunction()).map(new rx.functions.Func1() {
                @Override
                public Object call(Object o) {
                    // Records the saved copy for the final map, which otherwise sees only the
                    // insert result.
                    savedElraLor = (ElraLor) o;
                    return o;
                }
            });

            // Activities are read from the source definition's id, while InstanceListCombiner
            // reattaches the duplicates to the copy's id.
            rx.Single.zip(savedCopySingle, activityRepository.getElraLorActivities(elraLor.localId), new InstanceListCombiner())
                    .flatMap(new rx.functions.Func1() {
                        @Override
                        public Object call(Object activities) {
                            return activityDataMapper.insertActivities((List) activities);
                        }
                    })
                    .map(new rx.functions.Func1() {

                        @Override
                        public Object call(Object o) {
                            // Discards the insert result and emits the copy recorded earlier in
                            // the chain.
                            return savedElraLor;
                        }
                    })
                    .subscribe(subscriber);
        }

        /**
         * Duplicates the plan activities for the copied plan definition.
         */
        public class InstanceListCombiner implements rx.functions.Func2 {

            @Override
            public Object call(Object o, Object o2) {
                ElraLor elraLor = (ElraLor) o;
                List planActivities = (List) o2;
                // The saved copy must carry a local id; unboxing a null here throws a
                // NullPointerException.
                Long newElraLorId = elraLor.localId;
                List planInstances = new ArrayList<>();
                for (Activity planActivity : (List<Activity>) planActivities) {
                    // Each duplicate keeps the order of the source list and points at the new
                    // definition.
                    planInstances.add(bribeRioMapper.duplicate(planActivity, newElraLorId.longValue()));
                }
                return planInstances;
            }

        }
    }
}
