/*
 * Shows one habit's week as a tinted icon, a faint full background ring, a foreground ring filled
 * by the share of goal days reached, and an "N x goal" caption. setData is the only public entry
 * point: it applies the type's icon and color, then both rings, then the texts. Every view is
 * reached through a lazily built id-to-view map, so each found view costs one findViewById. The
 * constructor inflates the layout, which must happen before setData looks anything up.
 */
package velrato.android.features.habits.presentation.widget.habitweekprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.core.view.ViewUtils;
import kotlin.collections.CollectionsKt;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import app.activitydefinition.sync.SupportedLocales;
import velrato.android.features.habits.R;
import app.habit.model.DayProgress;
import app.habit.model.HabitType;
import app.habit.model.HabitWithDays;

import java.text.NumberFormat;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Widget for habit goal progress.
 */
public final class HabitWeekProgressWidget extends ConstraintLayout {

    /**
     * Maps a view id to its View; stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    private void setBackgroundCircle(HabitType type) {
        ((CircularProgressBar) _$_findCachedViewById(R.id.habit_progress_bg)).setProgressWithAnimation(100f, null, 0L);

        int colorResId = type.getColorResId();
        int colorInt = ContextCompat.getColor(getContext(), colorResId);
        // The same type color as the progress ring, at reduced alpha (30), so the track reads as a
        // faint version of it.
        colorInt = ViewUtils.withAlpha(colorInt, 30);

        ((CircularProgressBar) _$_findCachedViewById(R.id.habit_progress_bg)).setColor(colorInt);
    }

    private void setHabitText(HabitWithDays habitWeek) {
        ((TextView) _$_findCachedViewById(R.id.habit_name)).setText(habitWeek.habit.getHabitType().getNameResId());

        TextView committed_habit_goal = (TextView) _$_findCachedViewById(R.id.committed_habit_goal);
        committed_habit_goal.setText(getCommitedHabitText(habitWeek));
    }

    private void setIcon(HabitType type) {
        int iconResId = type.getIconResId();
        int colorResId = type.getColorResId();

        ImageView habit_icon = (ImageView) _$_findCachedViewById(R.id.habit_icon);
        habit_icon.setImageResource(iconResId);

        ((ImageView) _$_findCachedViewById(R.id.habit_icon)).setColorFilter(ContextCompat.getColor(getContext(), colorResId));
    }

    private void setProgressCircle(HabitWithDays habitWeek) {
        CircularProgressBar progressBar = (CircularProgressBar) _$_findCachedViewById(R.id.habit_progress);
        // The goal is the count of preferred days; progress counts the days whose goal was
        // reached, e.g. 2 of 4 days gives 50.
        int goalAmount = habitWeek.habit.preferredDays.size();
        int progress = 0;
        for (DayProgress day : habitWeek.days) {
            // Increments only for reached days; if the count wraps past Integer.MAX_VALUE it turns
            // negative and throwCountOverflow raises.
            if (day.isGoalReached() && ++progress < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }

        // Clamped at 100, so reaching goals on more days than preferred (5 of 4 would be 125)
        // still shows a full ring; zero duration means no visible animation.
        progressBar.setProgressWithAnimation(Math.min(100f, (progress / (float) goalAmount) * 100), null, 0L);

        int colorResId = habitWeek.habit.getHabitType().getColorResId();
        ((CircularProgressBar) _$_findCachedViewById(R.id.habit_progress)).setColor(ContextCompat.getColor(getContext(), colorResId));
    }

    private String getCommitedHabitText(HabitWithDays habitWeek) {
        String sb;
        // The caption is the preferred-day count, " x ", then a per-type goal, e.g. 3 days and a
        // strength goal of 4 sets gives "3 x " plus the sets plural for 4.
        int times = habitWeek.habit.preferredDays.size();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(times);
        stringBuilder.append(" x ");

        float dialyGoal = habitWeek.habit.amount;
        int habitId = habitWeek.habit.getHabitType().ordinal();
        // Chooses by enum ordinal: 0 is steps, 1 cardio, 2 strength; any other ordinal throws
        // NoWhenBranchMatchedException.
        if (habitId == 0) {
            sb = getGoalValueStepsText(dialyGoal);
        } else if (habitId == 2) {
            sb = getGoalValueStrengthText(dialyGoal);
        } else if (habitId == 1) {
            sb = getGoalValueCardioText(dialyGoal);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return stringBuilder.append(sb).toString();
    }

    private String getGoalValueStrengthText(float dialyGoal) {
        // The amount is truncated to int both to choose the plural form and as the shown number,
        // so 2.9 becomes 2.
        return getResources().getQuantityString(R.plurals.sets, (int) dialyGoal, Integer.valueOf((int) dialyGoal));
    }

    private String getGoalValueCardioText(float dialyGoal) {
        return getResources().getQuantityString(R.plurals.duration_minutes_short, (int) dialyGoal, Integer.valueOf((int) dialyGoal));
    }

    private String getGoalValueStepsText(float dialyGoal) {
        // Steps get locale number grouping for the default supported locale, after truncation to
        // long.
        return NumberFormat.getNumberInstance(SupportedLocales.getDefaultSupportedLocale()).format((long) dialyGoal);
    }

    /**
     * Icon and colors come from the habit type; the rings and texts also need the week's days and
     * preferred days.
     */
    public final void setData(HabitWithDays habitWeek) {
        setIcon(habitWeek.habit.getHabitType());

        setBackgroundCircle(habitWeek.habit.getHabitType());

        setProgressCircle(habitWeek);

        setHabitText(habitWeek);
    }

    public HabitWeekProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing this as root attaches the inflated children directly to this layout.
        View.inflate(getContext(), R.layout.widget_habit_week_progress, this);
    }

    /**
     * A missing view is stored as null, and since get then returns null, it is searched again on
     * the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
