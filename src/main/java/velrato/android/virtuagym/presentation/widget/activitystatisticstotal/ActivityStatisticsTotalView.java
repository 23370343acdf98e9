/*
 * Shows activity totals and a distance label in a layout it inflates into itself. Outside edit
 * mode, the constructor builds an ActivityStatisticsTotalPresenter from the injected component. It
 * fills in the formatter, distance unit and converter, then links the presenter back to this view.
 * setData stores the item on the presenter, formats each number with it and pushes the text
 * through the presenter's view, which is this view. The setters find their TextViews through a
 * lazily built id cache.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.units.DistanceUnit;
import app.android.common.domain.ui.format.number.FormatterProvider;
import app.di.component.WelriNexHeaderComponent;
import app.android.fitness.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalItem;
import app.android.fitness.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalPresenter;
import app.res.ViewIds;

import java.util.HashMap;

import dagger.internal.Preconditions;

/**
 * A view that shows the statistics of a user's activity: calories burned, min of exercise,
 * fitness points, total traveled.
 */
public final class ActivityStatisticsTotalView extends LinearLayout implements ActivityStatisticsTotalPresenter.View {

    /**
     * Maps boxed view ids to the views found for them; it is created on first lookup and never
     * cleared.
     */
    public HashMap viewCache;

    public ActivityStatisticsTotalPresenter presenter;

    public ActivityStatisticsTotalView(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.widget_activity_total_statistics, this);

        // The editor preview has no component, so there the presenter stays null and setData must
        // not be called.
        if (!isInEditMode()) {
            WelriNexHeaderComponent component =
                    (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
            ActivityStatisticsTotalPresenter presenter = new ActivityStatisticsTotalPresenter();
            presenter.formatter = FormatterProvider.provideFormatter(component.module);
            DistanceUnit distanceUnit = component.appComponent.getDistanceUnit();
            // Throws a NullPointerException at construction if the component yields no distance
            // unit.
            Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
            presenter.distanceUnit = distanceUnit;
            presenter.distanceConverter = component.provideCoachSourceFactory();
            this.presenter = presenter;
            // Without this back link, the presenter's view calls in setData would have no target.
            presenter.view = this;
        }
    }

    public final ActivityStatisticsTotalPresenter getPresenter() {
        return presenter;
    }

    /**
     * A replacement presenter needs its view, formatter, distanceUnit and distanceConverter set,
     * since setData reads all four.
     */
    public final void setPresenter(ActivityStatisticsTotalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCaloriesBurned(String valueText) {
        ((TextView) findCachedViewById(ViewIds.calories)).setText(valueText);
    }

    @Override
    public void setFitnessPoints(String valueText) {
        ((TextView) findCachedViewById(ViewIds.fitness_points)).setText(valueText);
    }

    @Override
    public void setMinutesOfExercise(String valueText) {
        ((TextView) findCachedViewById(ViewIds.minutes_of_exercise)).setText(valueText);
    }

    @Override
    public void setTotalTraveled(String valueText) {
        ((TextView) findCachedViewById(ViewIds.total_traveled)).setText(valueText);
    }

    @Override
    public void setTotalTraveledLabelText(int stringResId) {
        ((TextView) findCachedViewById(ViewIds.total_traveled_label)).setText(stringResId);
    }

    public final void setData(ActivityStatisticsTotalItem item) {
        presenter.item = item;
        presenter.view.setCaloriesBurned(presenter.format(item.caloriesBurned));
        presenter.view.setMinutesOfExercise(presenter.format(presenter.item.totalMin));
        // Distance unit ordinal 0 shows kilometres, ordinal 1 shows miles
        int ordinal = presenter.distanceUnit.ordinal();
        // The converted distance is rounded up before formatting, so a converted 6.2 becomes 7.
        // Any ordinal other than 0 or 1 leaves the distance text unchanged.
        if (ordinal != 0) {
            if (ordinal == 1) {
                presenter.view.setTotalTraveled(presenter.format(
                        (long) Math.ceil(presenter.distanceConverter.kmToMiles(presenter.item.totalKm))));
            }
        } else {
            presenter.view.setTotalTraveled(presenter.format(presenter.item.totalKm));
        }
        presenter.view.setFitnessPoints(presenter.format(presenter.item.fitnessPoints));
        // The label uses the same ordinal check, so it stays in step with the distance text set
        // above.
        int labelOrdinal = presenter.distanceUnit.ordinal();
        if (labelOrdinal != 0) {
            if (labelOrdinal == 1) {
                presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new_imp);
            }
        } else {
            presenter.view.setTotalTraveledLabelText(R.string.stats_profile_distance_new);
        }
    }

    /** Looks up a child view by id, caching the result. */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Ids are boxed to Integer keys. A null result is cached too, but get then returns null
        // again, so the lookup repeats.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
