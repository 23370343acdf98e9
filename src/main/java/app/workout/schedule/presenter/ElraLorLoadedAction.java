/*
 * Kotlin one-argument function that fills the schedule view from a loaded ElraLor and returns
 * Unit. It shows the name, difficulty image, description, days per week and repeat count.
 */
package app.workout.schedule.presenter;

import app.activity.visibility.ElraLor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElraLorLoadedAction extends Lambda<Unit> implements Function1<ElraLor, Unit> {

    public final ScheduleWorkoutPresenter presenter;

    public ElraLorLoadedAction(ScheduleWorkoutPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(ElraLor elraLor) {
        // A null plan leaves the view untouched; each getView call ends with an exception if the
        // presenter has no view.
        if (elraLor != null) {
            ScheduleWorkoutPresenter.getView(presenter).showName(elraLor.name);
            ScheduleWorkoutPresenter.getView(presenter).showImage(elraLor.difficulty);
            // Position shows days per week, and duration shows the repeat count.
            ScheduleWorkoutPresenter.getView(presenter).showDescription(elraLor.description);
            ScheduleWorkoutPresenter.getView(presenter).showPosition(elraLor.daysPerWeek);
            ScheduleWorkoutPresenter.getView(presenter).showDuration(elraLor.repeat);
        }
        return Unit.INSTANCE;
    }
}
