/*
 * Builds an ActivityInfo2 asynchronously by loading an activity, its definition and the
 * definition's instructional sessions, then zipping the three into one result. loadActivityInfo
 * takes the definition id from the loaded activity's definitionRemoteId, while
 * loadActivityInfoWithDefinition takes it from its caller. In both, the instructional sessions are
 * attached to the definition in ActivityInfoZipper before wrapping. Both subscribe and observe on
 * the io scheduler. The three repository fields must be assigned before use, because the inner
 * functions read them when they run, not when they are created.
 */
package activity.calories;

import activity.db.ActivityDatabaseQuery;
import activity.definition.ActivityDefinition;
import activity.plan.Activity;

import app.activity.db.read.SessionQuery;
import app.activity.store.ActivityDefinitionQuery;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.List;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.schedulers.Schedulers;

/**
 * Loads and attaches an [ActivityDefinition] for a particular [Activity].
 */
public final class ActivityInfoLoader {

    /**
     * Looked up by both entry points to load the activity by its remote id.
     */
    public ActivityDatabaseQuery activityRepository;
    /**
     * Queried by definition id, and the id's source differs between the two entry points.
     */
    public ActivityDefinitionQuery activityDefinitionRepository;
    /**
     * Supplies the instructional sessions that the zipper attaches to the definition.
     */
    public SessionQuery activityInstructionRepository;

    /**
     * The definition lookup is deferred until the activity arrives, because its id is read from
     * the activity.
     */
    @NotNull
    public final Single<ActivityInfo2> loadActivityInfo(long activityRemoteId) {
        ActivityDatabaseQuery activityDatabaseQuery = activityRepository;
        if (activityDatabaseQuery != null) {
            // When the activity lookup emits null, ActivityToInfoFunc emits a null info without
            // querying definitions. Because of observeOn, subscribers get the result on an io
            // thread, so UI work needs its own scheduler switch.
            Single<ActivityInfo2> e = activityDatabaseQuery.getActivityById(activityRemoteId).flatMap(new ActivityToInfoFunc()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            Intrinsics.d(e, "activityRepository.findB\u2026bserveOn(Schedulers.io())");
            return e;
        }
        Intrinsics.m("activityRepository");
        throw null;
    }

    /**
     * The definition is fetched by definitionId exactly as given, whatever the activity's own
     * definitionRemoteId is, and all three queries are combined at once.
     */
    @NotNull
    public final Single<ActivityInfo2> loadActivityInfoWithDefinition(long activityRemoteId, long definitionId) {
        ActivityDatabaseQuery activityDatabaseQuery = this.activityRepository;
        if (activityDatabaseQuery != null) {
            Single getActivityObservable = activityDatabaseQuery.getActivityById(activityRemoteId).flatMap(ToSingleFunc.INSTANCE);
            ActivityDefinitionQuery activityDefinitionQuery = this.activityDefinitionRepository;
            if (activityDefinitionQuery != null) {
                Single getDefinitionSingle = activityDefinitionQuery.selectById(definitionId);
                SessionQuery sessionQuery = this.activityInstructionRepository;
                if (sessionQuery != null) {
                    // Single.zip emits only after all three sources succeed and fails as soon as
                    // any one of them fails. The argument order must match ActivityInfoZipper's
                    // parameters: activity, definition, sessions.
                    Single<ActivityInfo2> e = Single.zip(getActivityObservable, getDefinitionSingle, sessionQuery.querySessions(definitionId), new ActivityInfoZipper()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                    Intrinsics.d(e, "Single.zip(\n            \u2026bserveOn(Schedulers.io())");
                    return e;
                }
                Intrinsics.m("activityInstructionRepository");
                throw null;
            }
            Intrinsics.m("activityDefinitionRepository");
            throw null;
        }
        Intrinsics.m("activityRepository");
        throw null;
    }


    /**
     * An inner, non-static class, so it reaches the loader's current repository fields through
     * ActivityInfoLoader.this.
     */
    public final class ActivityToInfoFunc implements Func1 {

        @Override
        public Object call(Object activity) {
            Activity activity2 = (Activity) activity;
            // A missing activity short-circuits to a Single of null, so callers of
            // loadActivityInfo must handle a null info.
            if (activity2 == null) {
                Single<ActivityInfo2> singleInfo = ScalarSynchronousSingle.create((ActivityInfo2) null);
                Intrinsics.d(singleInfo, "Single.just(null)");
                return singleInfo;
            }
            long definitionRemoteId = activity2.definitionRemoteId;
            // The activity is wrapped so it can be zipped with the two definition-based queries.
            ScalarSynchronousSingle<Activity> getSingleActivity = ScalarSynchronousSingle.create(activity2);
            ActivityDefinitionQuery activityDefinitionQuery = ActivityInfoLoader.this.activityDefinitionRepository;
            if (activityDefinitionQuery != null) {
                Single getSingleDefinition = activityDefinitionQuery.selectById(definitionRemoteId);
                SessionQuery sessionQuery = ActivityInfoLoader.this.activityInstructionRepository;
                if (sessionQuery != null) {
                    Single<ActivityInfo2> getSingleActivityInfo = Single.zip(getSingleActivity, getSingleDefinition, sessionQuery.querySessions(definitionRemoteId), new ActivityInfoZipper());
                    Intrinsics.d(getSingleActivityInfo, "Single.zip(\n            \u2026yInfo()\n                )");
                    return getSingleActivityInfo;
                }
                Intrinsics.m("activityInstructionRepository");
                throw null;
            }
            Intrinsics.m("activityDefinitionRepository");
            throw null;
        }
    }


    /**
     * Receives its arguments in zip order: activity, definition, then instruction list.
     */
    public final class ActivityInfoZipper implements rx.functions.Func3 {
        @Override
        public Object call(Object activity2, Object plotPoint2, Object instructions) {
            Activity activity = (Activity) activity2;
            ActivityDefinition definition = (ActivityDefinition) plotPoint2;
            List instructionalSessions = (List) instructions;
            Intrinsics.e(activity, "activity");
            Intrinsics.e(instructionalSessions, "instructions");
            Intrinsics.c(definition);
            Intrinsics.e(instructionalSessions, "<set-?>");
            // The sessions are set on the loaded definition itself before it goes into the
            // returned info.
            definition.setInstructions(instructionalSessions);
            return new ActivityInfo2(activity, definition);
        }
    }

}
