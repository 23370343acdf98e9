/*
 * Opens the workout editor for a chosen plan definition, seeding it from the current workout query
 * with the first enabled goal and, when there is exactly one, the selected difficulty. The
 * navigator and view must already be set on the presenter, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.workout.browser.main.presenter;

import app.deeplink.Navigator;
import app.activity.visibility.ElraLor;
import app.goal.Goal;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElraLorSelectedAction extends Lambda<Unit> implements Function1<ElraLor, Unit> {
    public final WorkoutOverviewPresenter presenter;

    @Override
    public Unit invoke(ElraLor elraLor) {
        TrainingLevel trainingLevel;
        Goal goal;
        Object obj;
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        // Picks the first goal in the query whose getEnabled is true, or null when there is none.
        Iterator<Goal> it = this.presenter.workoutQuery.getGoals().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Goal) obj).getEnabled()) {
                break;
            }
        }
        Goal goal2 = (Goal) obj;
        // A query with one difficulty passes it on; with zero, or with two or more, the editor
        // gets null.
        if (this.presenter.workoutQuery.getDifficulties().size() == 1) {
            goal = goal2;
            trainingLevel = (TrainingLevel) CollectionsKt.first(this.presenter.workoutQuery.getDifficulties());
        } else {
            goal = goal2;
            trainingLevel = null;
        }
        Navigator activityNavigator = this.presenter.navigator;
        if (activityNavigator != null) {
            Long localId = elraLor.localId;
            // The definition must carry a local id, since a null one makes checkNotNull throw a
            // NullPointerException.
            Intrinsics.checkNotNull(localId);
            long longValue = localId.longValue();
            Timestamp.Companion timestampFactory = Timestamp.Companion;
            WorkoutOverviewPresenter.WorkoutOverviewView workoutOverviewView = this.presenter.view;
            if (workoutOverviewView != null) {
                // The user id from the view goes through Timestamp.ofMillis, and the last argument
                // is always true here.
                activityNavigator.openWorkoutEditor(longValue, timestampFactory.ofMillis(workoutOverviewView.getUserId()), trainingLevel, goal, true);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public ElraLorSelectedAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        super(1);
        this.presenter = workoutOverviewPresenter;
    }
}
