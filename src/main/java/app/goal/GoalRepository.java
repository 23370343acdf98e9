/*
 * Supplies the list of goals a user can choose from: either goals configured for the user's club,
 * read from the local database, or a fixed default set built from the PlanGoal enum. getGoals
 * picks the source from the "feature.enable_custom_goals" preference and falls back to the
 * defaults when the club has no goals or none of them is enabled. The three public fields must be
 * set before use, and reading an unset one throws an uninitialized-property exception that names
 * it. getSelectedGoal looks up a stored goal id, but only among the default goals.
 */
package app.goal;

import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.common.util.CommonUtilsKt;
import app.extensions.CursorMapFunction;
import app.database.query.SqlBuilder;
import app.db.clubgoal.SyncState;
import app.userprofile.UserProfileManager;
import club.tallevik.ClubGoal;
import club.tallevik.ClubGoalMapper;

import kotlin.jvm.internal.Intrinsics;

import res.StringResources;

import rx.Single;
import rx.functions.Func1;




import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GoalRepository {
    /**
     * Supplies the resources for default goal names and the string used to label disabled club
     * goals.
     */
    public ResourceResolver resourceRetriever;
    /**
     * getGoals only checks that this is set, and throws when it is not.
     */
    public ClubFeatureFlags clubFeatures;
    /**
     * getGoals reads the user's club id (userDetails) and the row mapper (clubGoalMapper) from
     * this object.
     */
    public SyncState clubGoalRepository;

    /**
     * Returns a Single that emits the goals. On the club path the database query runs when the
     * Single is subscribed, and its rows are mapped to ClubGoal and then to Goal. On the default
     * path the list is already built when the method returns.
     */
    public final Single<List<Goal>> getGoals() {
        Single<List<Goal>> goalsObservable;
        ClubFeatureFlags clubFeatureFlags = this.clubFeatures;
        if (clubFeatureFlags != null) {
            // The preference defaults to false, so when nothing is stored the default goals are
            // returned.
            if (BaseApplication.appPrefs.prefs.getBoolean("feature.enable_custom_goals", false)) {
                final SyncState repository = this.clubGoalRepository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clubGoalRepository");
                    throw null;
                }
                UserProfileManager userProfileManager = repository.userDetails;
                if (userProfileManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                // The club id is read when getGoals is called, not on subscription, so a later
                // change of club needs a fresh call.
                long clubId = userProfileManager.getClubId();
                SqlBuilder sqlBuilder = CommonUtilsKt.createDefaultBuilder();
                // Restricts rows of the club_tallevik table to those whose club_id equals the
                // user's club id.
                sqlBuilder.appendColumns("FROM", "club_tallevik");
                sqlBuilder.appendCondition("WHERE", "club_id");
                sqlBuilder.whereEquals(clubId);
                SqlBuilder.BuiltQuery query = sqlBuilder.build();
                Intrinsics.checkNotNullExpressionValue(query, "query");
                Single observable = CommonUtilsKt.buildFromConfig(query);
                ClubGoalMapper clubGoalMapper = repository.clubGoalMapper;
                if (clubGoalMapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapper");
                    throw null;
                }
                // Each cursor row becomes a ClubGoal through the club goal mapper, which gives a
                // List<ClubGoal> downstream.
                Single mappedObservable = observable.map(new app.database.query.CursorListMapper<>(clubGoalMapper));
                Intrinsics.checkNotNullExpressionValue(mappedObservable, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
                goalsObservable = mappedObservable.map(new Func1<List<ClubGoal>, List<Goal>>() {
                    public final List<Goal> call(List<ClubGoal> clubGoals) {
                        List<Goal> goals;
                        Intrinsics.checkNotNullExpressionValue(clubGoals, "clubGoals");
                        // An empty result skips straight to the default goals.
                        if (!clubGoals.isEmpty()) {
                            // club goals are only used when at least one of them is enabled
                            boolean hasEnabledGoal = false;
                            for (ClubGoal clubGoal : clubGoals) {
                                if (clubGoal.enabled) {
                                    hasEnabledGoal = true;
                                    break;
                                }
                            }
                            if (hasEnabledGoal) {
                                // Sorts a copy in ascending order, with ties on order broken by
                                // goalId. For example, (order 2, id 5), (order 1, id 9) and (order
                                // 1, id 3) come out as ids 3, 9, 5.
                                List<ClubGoal> sortedGoals = new ArrayList<>(clubGoals);
                                java.util.Collections.sort(sortedGoals, (a, b) -> a.order != b.order
                                        ? Long.compare(a.order, b.order) : Long.compare(a.goalId, b.goalId));
                                goals = new ArrayList<>(sortedGoals.size());
                                for (final ClubGoal clubGoal : sortedGoals){
                                    // Disabled goals stay in the list, but they carry the "other"
                                    // label instead of their stored name.
                                    goals.add(new Goal(clubGoal.goalId, clubGoal.technicalValue, GoalRepository.this.convertName(clubGoal), clubGoal.enabled));
                                }
                                return goals;
                            }
                        }
                        // Also reached when every club goal is disabled.
                        return getDefaultGoals();
                    }
                });
                Intrinsics.checkNotNullExpressionValue(goalsObservable, "clubGoalRepository.getCl\u2026()\n\n                    }");

            } else {
                // Default goals are built right away here, so an unset resourceRetriever throws
                // before any Single is returned.
                final List<Goal> defaultGoals = getDefaultGoals();
                Single<List<Goal>> just = Single.just(defaultGoals);
                Intrinsics.checkNotNullExpressionValue(just, "Single.just(getDefaultGoals())");
                goalsObservable = just;
            }
            return goalsObservable;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
    }

    // disabled club goals are shown with the "other" label
    private final String convertName(ClubGoal clubGoal) {
        // Enabled goals keep their stored name, so resourceRetriever is needed only for disabled
        // ones.
        String name = clubGoal.name;
        if (!clubGoal.enabled) {
            ResourceResolver resourceResolver = this.resourceRetriever;
            if (resourceResolver != null) {
                name = resourceResolver.getString(StringResources.other);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
        }
        return name;
    }

    /**
     * Reads the goal id saved under "intake_selected_goal", where -1 means nothing is saved and
     * yields null. The id is matched only against the default goals, so an id with no default
     * counterpart also yields null.
     */
    public final Goal getSelectedGoal() {

        Object entryd = null;
        long goalId = BaseApplication.appPrefs.prefs.getLong("intake_selected_goal", -1);

        if (goalId == -1) {
            return null;
        } else {
            List<Goal> goalList = getDefaultGoals();

            for (Object element : goalList) {
                if (((Goal) element).goalId == goalId) {
                    entryd = element;
                    break;
                }

            }

            return (Goal) entryd;
        }

    }

    /**
     * Returns one Goal per PlanGoal constant, in declaration order, each built from the current
     * resources.
     */
    public final List<Goal> getDefaultGoals() {
        PlanGoal[] planGoalValues = PlanGoal.values();
        Collection<Goal> destination = new ArrayList<>(planGoalValues.length);

        for (PlanGoal planGoal : planGoalValues) {
            // With at least one PlanGoal constant, an unset resourceRetriever throws on the first
            // iteration.
            ResourceResolver resourceResolver = this.resourceRetriever;
            if (resourceResolver != null) {
                destination.add(planGoal.toGoal(resourceResolver.getResources()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }

        }

        return (List<Goal>) destination;
    }
}
